package fancy.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device setting that lowers safety (USB debugging on); the user may ignore it. packageName
 * holds the setting's key.
 */
public class SafetyThreatData extends ThreatData {
    public SafetyThreatData(String key, String title, String description) {
        super(key, null, title, description);
    }

    public SafetyThreatData(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<SafetyThreatData> CREATOR = new Parcelable.Creator<SafetyThreatData>() {
        @Override
        public SafetyThreatData createFromParcel(Parcel in) {
            return new SafetyThreatData(in);
        }

        @Override
        public SafetyThreatData[] newArray(int size) {
            return new SafetyThreatData[size];
        }
    };
}
