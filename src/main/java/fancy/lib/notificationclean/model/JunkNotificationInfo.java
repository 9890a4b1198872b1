/*
 * Holds one notification record keyed by package name and intercept type, and moves it between
 * Android components as a Parcelable. Equality and hashing look only at packageName and
 * interceptType, so two records that differ only in title, content, timestamp, count, enabled or
 * notificationId compare equal. The icon disk-cache key is fed from the package name alone, so
 * every record of one package maps to the same cached icon.
 */
package fancy.lib.notificationclean.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.MessageDigest;

import iconloader.PackageKey;


public class JunkNotificationInfo implements PackageKey, Parcelable {
    public String packageName;
    public int interceptType;
    public String title;
    public String content;
    public long timestamp;
    public boolean enabled;
    public int count;
    public int notificationId;

    public JunkNotificationInfo(String packageName) {
        this.packageName = packageName;
    }

    public JunkNotificationInfo() {}

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // CHARSET is not declared here, so it comes from PackageKey; only the package name goes
        // into the digest, so intercept type never changes the key.
        digest.update(packageName.getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof JunkNotificationInfo)) {
            return false;
        }
        JunkNotificationInfo other = (JunkNotificationInfo) obj;
        // Only the same two fields that hashCode uses are compared, which keeps equal records in
        // the same hash bucket.
        return packageName.equals(other.packageName) && interceptType == other.interceptType;
    }

    @Override
    public final int hashCode() {
        // Combines the two key fields, for example a package hash of 1000 with interceptType 2
        // gives 1000 * 31 + 2 = 31002; a null package name counts as 0.
        return (packageName == null ? 0 : packageName.hashCode()) * 31 + interceptType;
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageName);
        dest.writeInt(this.interceptType);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.timestamp);
        // A Parcel written here has no boolean slot in this code, so enabled is stored as byte 1
        // or 0 and read back as "not zero".
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.count);
        dest.writeInt(this.notificationId);
    }

    public static final Creator<JunkNotificationInfo> CREATOR = new Creator<JunkNotificationInfo>() {
        @Override
        public JunkNotificationInfo createFromParcel(Parcel source) {
            JunkNotificationInfo appNotificationInfo
                    = new JunkNotificationInfo();
            appNotificationInfo.packageName = source.readString();
            appNotificationInfo.interceptType = source.readInt();
            appNotificationInfo.title = source.readString();
            appNotificationInfo.content = source.readString();
            appNotificationInfo.timestamp = source.readLong();
            appNotificationInfo.enabled = source.readByte() != 0;
            appNotificationInfo.count = source.readInt();
            appNotificationInfo.notificationId = source.readInt();
            return appNotificationInfo;
        }

        @Override
        public JunkNotificationInfo[] newArray(int size) {
            return new JunkNotificationInfo[size];
        }
    };
}
