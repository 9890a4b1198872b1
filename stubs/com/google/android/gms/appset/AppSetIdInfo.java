// Stand-in for Play services' app set id (com.google.android.gms.appset.AppSetIdInfo); Play services' app set API is not part of this build.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
