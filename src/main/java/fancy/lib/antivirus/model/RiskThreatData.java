package fancy.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app or file on the virus-pattern list; removing it uninstalls the app or deletes the file.
 */
public class RiskThreatData extends ThreatData {
    public RiskThreatData(String packageName, String path, String title, String virusName) {
        super(packageName, path, title, virusName);
    }

    public RiskThreatData(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RiskThreatData> CREATOR = new Parcelable.Creator<RiskThreatData>() {
        @Override
        public RiskThreatData createFromParcel(Parcel in) {
            return new RiskThreatData(in);
        }

        @Override
        public RiskThreatData[] newArray(int size) {
            return new RiskThreatData[size];
        }
    };
}
