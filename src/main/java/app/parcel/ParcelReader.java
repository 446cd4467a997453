package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.parcel.a;

import java.lang.reflect.Method;

/**
 * Writes and reads the fields of a {@link Parcel}.
 * Each field is stored after its size and its key.
 */
public class ParcelReader extends a {

    /**
     * Each entry is laid out as size, key, then data, and the size counts from the size field
     * itself.
     */
    public final Parcel parcel;
    public final int start;
    public final int end;
    public final SparseIntArray positions = new SparseIntArray();
    public final String indent;
    public int openEntry = -1;
    public int nextEntry = 0;
    public int currentKey = -1;

    /**
     * Starting a new field first closes the open one, so its size is patched before the next
     * header is written.
     */
    @Override
    public void l(int key) {
        a();
        openEntry = key;
        // Write a dummy size; will be updated when we know the actual value; see {@link #a}
        positions.put(key, parcel.dataPosition());
        // Placeholder size, overwritten by a() once the field's data has been written.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    /**
     * Creates a reader from the current position to the end of the parcel, with new caches.
     */
    public ParcelReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new c.e.a<String, Method>(),
                new c.e.a<String, Method>(),
                new c.e.a<String, Class>());
    }

    /**
     * Creates a reader with the given indentation, internal caches and position.
     * Used to create child readers that start at the current position.
     */
    public ParcelReader(Parcel parcel, int start, int end,
            String indent,
            c.e.a<String, Method> setters,
            c.e.a<String, Method> getters,
            c.e.a<String, Class> clazzes) {
        super(setters, getters, clazzes);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.nextEntry = start;
        this.indent = indent;
    }

    @Override
    public void a() {
        // Nothing to patch when no field is open, so the size word is left alone.
        if (openEntry >= 0) {
            int dataStart = positions.get(openEntry);
            int dataEnd = parcel.dataPosition();
            parcel.setDataPosition(dataStart);
            // Size runs from the size word to the current end, e.g. header at 100 and data ending
            // at 140 stores 40.
            parcel.writeInt(dataEnd - dataStart);
            // Restores the write position so later writes append after the field.
            parcel.setDataPosition(dataEnd);
        }
    }

    @Override
    public a b() {
        // A child reads up to the next entry of this reader, or to this reader's end when no entry
        // has been stepped over yet.
        return new ParcelReader(parcel, parcel.dataPosition(),
                nextEntry == start ? end : nextEntry, indent + "  ",a_4,b,c);
    }

    /**
     * Moves on to the field with the given key; returns whether it was found.
     */
    @Override
    public boolean h(int key) {
        // Keys are compared as decimal strings, so "10" sorts before "9"; entries must be written
        // in that order for an early stop to be correct.
        while (nextEntry < end) {
            if (currentKey == key)
                return true;
            if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0)
                return false;

            // go to next entry
            parcel.setDataPosition(nextEntry);
            int size = parcel.readInt();
            currentKey = parcel.readInt();
            // The stored size covers the whole entry, so adding it lands on the next header.
            nextEntry += size;
        }
        return currentKey == key;
    }

}
