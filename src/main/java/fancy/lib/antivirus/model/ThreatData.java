package fancy.lib.antivirus.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One finding of a virus scan: an app (packageName), a file (path) or a device setting (key),
 * with the name shown to the user and what was found.
 */
public abstract class ThreatData implements Parcelable {
    public String packageName;
    public String path;
    public String title;
    public String description;

    public ThreatData(String packageName, String path, String title, String description) {
        this.packageName = packageName;
        this.path = path;
        this.title = title;
        this.description = description;
    }

    public ThreatData(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        ThreatData other = (ThreatData) o;
        return Objects.equals(packageName, other.packageName) && Objects.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, path);
    }
}
