/*
 * Writes versioned-parcel fields into an Android Parcel and reads them back within the byte range
 * from start to end. On write, setOutputField closes the previous field and writes a header made
 * of a size placeholder and the key; closeField later patches that size. On read, readField walks
 * headers from nextEntry, jumping by each stored size until it meets the wanted key; after reading
 * a header the parcel sits at that field's data, ready for the typed read methods. createSubParcel
 * makes a child reader over a nested range that shares this reader's caches.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

/**
 * Writes and reads the fields of a {@link Parcel}.
 * Each field is stored after its size and its key.
 */
public class ParcelReader extends VersionedParcel {

    public final Parcel parcel;
    /**
     * First offset this reader covers; readField starts scanning here.
     */
    public final int start;
    /**
     * Offset at which readField stops scanning headers.
     */
    public final int end;
    /**
     * Maps a field key to the offset of its size placeholder, so closeField can go back and patch
     * it.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public final String indent;
    /**
     * Key of the field being written, or -1 before any setOutputField call, in which case
     * closeField does nothing.
     */
    public int openEntry = -1;
    /**
     * Offset of the next unread field header, advanced by each header's size.
     */
    public int nextEntry = 0;
    /**
     * Key from the last header readField read; -1 until one has been read.
     */
    public int currentKey = -1;

    @Override
    public void setOutputField(int key) {
        // Patching the previous field first makes its size end exactly where this new header
        // begins.
        closeField();
        openEntry = key;
        // Write a dummy size; will be updated when we know the actual value; see {@link #closeField}
        positions.put(key, parcel.dataPosition());
        // Placeholder size, overwritten by closeField() once the field's data has been written.
        parcel.writeInt(0);
        // The key follows the size, the order in which readField reads them back.
        parcel.writeInt(key);
    }

    /**
     * Creates a reader from the current position to the end of the parcel, with new caches.
     */
    public ParcelReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    /**
     * Creates a reader with the given indentation, internal caches and position.
     * Used to create child readers that start at the current position.
     */
    public ParcelReader(Parcel parcel, int start, int end,
            String indent,
            ArrayMap<String, Method> setters,
            ArrayMap<String, Method> getters,
            ArrayMap<String, Class> clazzes) {
        super(setters, getters, clazzes);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.nextEntry = start;
        this.indent = indent;
    }

    @Override
    public void closeField() {
        if (openEntry >= 0) {
            // Example: a header at offset 100 with field data ending at 124 gets 24 written at
            // 100, covering the 8-byte header plus 16 data bytes, so readField jumps nextEntry
            // from 100 to 124, the next header.
            int dataStart = positions.get(openEntry);
            int dataEnd = parcel.dataPosition();
            parcel.setDataPosition(dataStart);
            parcel.writeInt(dataEnd - dataStart);
            parcel.setDataPosition(dataEnd);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The child starts at the current data position and ends at nextEntry, the end of the
        // field just read; if no header has been read yet, nextEntry still equals start and the
        // parent's end is used instead.
        return new ParcelReader(parcel, parcel.dataPosition(),
                nextEntry == start ? end : nextEntry, indent + "  ", mReadCache, mWriteCache, mParcelizerCache);
    }

    /**
     * Moves on to the field with the given key; returns whether it was found.
     */
    @Override
    public boolean readField(int key) {
        while (nextEntry < end) {
            // A match left over from an earlier call returns at once without moving the parcel.
            if (currentKey == key)
                return true;
            // Stops early when the current key's decimal text sorts after the wanted key's:
            // current 5 and wanted 12 returns false because "5" follows "12", while current 10 and
            // wanted 9 keeps scanning.
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0)
                return false;

            // go to next entry
            parcel.setDataPosition(nextEntry);
            // Reading size and key moves the parcel to the field's data; adding size to nextEntry
            // lands on the following header.
            int size = parcel.readInt();
            currentKey = parcel.readInt();
            nextEntry += size;
        }
        // Reaching the end still reports a match if the last header read carried the wanted key.
        return currentKey == key;
    }

    /**
     * A null array is written as length -1.
     */
    @Override
    public void writeByteArray(byte[] b) {
        if (b != null) {
            // An outer length precedes Parcel's own array encoding; -1 marks null, which
            // readByteArray turns back into null.
            parcel.writeInt(b.length);
            parcel.writeByteArray(b);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            parcel.writeInt(b.length);
            parcel.writeByteArray(b, offset, len);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeLong(long val) {
        parcel.writeLong(val);
    }

    @Override
    public void writeFloat(float val) {
        parcel.writeFloat(val);
    }

    @Override
    public void writeDouble(double val) {
        parcel.writeDouble(val);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        parcel.writeStrongBinder(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeBoolean(boolean val) {
        // Stored as int 1 or 0; readBoolean treats any non-zero int as true.
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        parcel.writeStrongInterface(val);
    }

    @Override
    public void writeBundle(Bundle val) {
        parcel.writeBundle(val);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public byte[] readByteArray() {
        // The outer length sizes the array, which Parcel.readByteArray then fills from the array
        // data that follows.
        int len = parcel.readInt();
        if (len < 0) {
            return null;
        }
        byte[] bytes = new byte[len];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Parcelables and bundles are loaded with this class's class loader.
        return parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }
}
