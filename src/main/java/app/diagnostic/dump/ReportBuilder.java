/*
 * Base class for report sections. Subclasses fill the shared StringBuilder, and writeTo copies its
 * contents through the reusable char array into a FileWriter and then flushes it.
 */
package app.diagnostic.dump;

import android.app.Application;

import app.platform.crash.GalveToSource;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

public class ReportBuilder {
    public GalveToSource source;

    public Application application;

    public StringBuilder buffer;

    public char[] charBuffer;

    /**
     * Returns silently if the writer, charBuffer or buffer is null. An IOException is printed
     * rather than thrown.
     */
    public void writeTo(FileWriter writer) {
        if (writer == null) {
            return;
        }

        if (charBuffer == null) {
            return;
        }

        if (buffer == null) {
            return;
        }

        // Zeroes the array first, so characters from an earlier, longer report are cleared beyond
        // the current length.
        Arrays.fill(charBuffer, '\0');
        // Precondition: charBuffer must hold at least buffer.length() chars, because the whole
        // buffer is copied in from index 0.
        buffer.getChars(0, buffer.length(), charBuffer, 0);
        try {
            writer.write(charBuffer, 0, buffer.length());
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
