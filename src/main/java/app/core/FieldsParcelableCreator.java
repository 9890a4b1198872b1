/*
 * Rebuilds an ei2 from a SafeParcel-format Parcel. The object header gives the end position, then
 * field headers are read one by one and dispatched on their id: ids 1, 2 and 5 are ints, and 3 and
 * 4 are strings. A field that never appears keeps its default of 0 or null.
 */
package app.core;

import ads_mobile_sdk.ei2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FieldsParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int code = 0;
        int periodMillis = 0;
        String function = null;
        String model_id = null;
        int header = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < header) {
            int word = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(word)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, word);
                    break;
                case 2:
                    code = SafeParcelReader.readInt(parcel, word);
                    break;
                case 3:
                    function = SafeParcelReader.createString(parcel, word);
                    break;
                case 4:
                    model_id = SafeParcelReader.createString(parcel, word);
                    break;
                case 5:
                    periodMillis = SafeParcelReader.readInt(parcel, word);
                    break;
                default:
                    // Skipping unknown ids lets a parcel that carries extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, word);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        // The argument order differs from the id order: periodMillis (id 5) goes third, before the
        // two strings.
        return new ei2(versionCode, code, periodMillis, function, model_id);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ei2[i];
    }
}
