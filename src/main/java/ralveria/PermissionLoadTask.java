/*
 * Runs one of two jobs chosen by kind. Kind 0 reads an app's requested permissions, sorts them,
 * and looks up a title and a comment string for each. It splits those with both strings into a
 * sensitive group and a normal group and posts the groups, with the sensitive count, to the
 * presenter's handler as a PermissionResultDelivery. Any other kind shows a traffic summary on a
 * view and clears the loading flag.
 */
package ralveria;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import fancy.lib.networktraffic.ui.presenter.NetworkTrafficMainPresenter;
import fancy.lib.permissionmanager.model.AppPermissionViewModel;
import fancy.lib.permissionmanager.model.EmptyAppPermissionViewModel;
import fancy.lib.permissionmanager.ui.persenter.AppPermissionsPresenter;

import fancyclean.security.battery.phonemaster.R;

import groupmodel.ItemGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import permissionlogic.PermissionController;
import permissionlogic.PermissionSortKey;

import permissionmodel.AppPermission;

import resutil.ResourceUtils;

import traffic.TrafficSummary;

import trafficview.NetworkTrafficMainView;

public final class PermissionLoadTask implements Runnable {
    // Selects which of the two tasks run() performs
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public PermissionLoadTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.extra;
        Object obj2 = this.payload;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                // Here payload is the package name and extra is the Context used for string
                // lookups. The PackageManager comes from the controller's own context instead.
                AppPermissionsPresenter appPermissionsPresenter = (AppPermissionsPresenter) obj3;
                String str = (String) obj2;
                Context context = (Context) obj;
                PermissionController permissionController = appPermissionsPresenter.permissionController;
                Logger logger = PermissionController.LOGGER;
                ArrayList arrayList = new ArrayList();
                Context context2 = permissionController.context;
                // Without a controller context there is no PackageManager; the list becomes null
                // and is replaced by an empty one below.
                PackageManager packageManager = context2 != null ? context2.getPackageManager() : null;
                if (packageManager != null) {
                    try {
                        // The GET_PERMISSIONS flag is what makes requestedPermissions and
                        // requestedPermissionsFlags filled in on the returned PackageInfo.
                        PackageInfo packageInfo = packageManager.getPackageInfo(str, PackageManager.GET_PERMISSIONS);
                        logger.debug("Permissions of app, pkg: " + str);
                        String[] strArr = packageInfo.requestedPermissions;
                        // An app that requests no permissions has a null array; the list then
                        // stays empty and nothing is sorted.
                        if (strArr != null) {
                            List asList = Arrays.asList(strArr);
                            int size = asList.size();
                            for (int i2 = 0; i2 < size; i2++) {
                                // Index i2 is used for both the name and its flags entry, which
                                // line up position for position. The last AppPermission argument
                                // is true when getPermissionGroup maps the name to anything but
                                // -1.
                                String str2 = (String) asList.get(i2);
                                // Flag 2 marks a granted permission
                                AppPermission appPermission = new AppPermission(str2, (packageInfo.requestedPermissionsFlags[i2] & 2) != 0, PermissionController.getPermissionGroup(str2) != -1);
                                logger.debug(i2 + ": " + appPermission);
                                arrayList.add(appPermission);
                            }
                            arrayList.sort(Comparator.comparing(new PermissionSortKey()));
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        logger.error(null, e);
                        arrayList = null;
                    }
                } else {
                    arrayList = null;
                }
                // Both failure paths end here with an empty list, so the screen still gets two
                // groups, each holding a placeholder.
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                ItemGroup itemGroup = new ItemGroup("sensitive_permission", new ArrayList());
                ItemGroup itemGroup2 = new ItemGroup("normal_permission", new ArrayList());
                Iterator it = arrayList.iterator();
                // i3 counts real sensitive entries only; the placeholder added later is not
                // counted.
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AppPermission appPermission2 = (AppPermission) it.next();
                    String str3 = appPermission2.name;
                    String str4 = null;
                    // For example, android.permission.CAMERA becomes the resource name
                    // title_android_permission_CAMERA. If no such string exists, getIdentifier
                    // returns 0, getString(0) throws, and the title stays null.
                    if (str3.contains("android.permission.")) {
                        String replace = str3.replace("android.permission.", "title_android_permission_");
                        int i4 = ResourceUtils.FLAG;
                        Integer num;
                        try {
                            num = context.getResources().getIdentifier(replace, "string", context.getPackageName());
                        } catch (Exception e2) {
                            num = null;
                        }
                        if (num != null) {
                            try {
                                str4 = context.getString(num.intValue());
                            } catch (Exception e3) {
                                str4 = null;
                            }
                        }
                    }
                    String str6 = appPermission2.name;
                    String str7 = null;
                    // The comment uses the same lookup with the comment_android_permission_
                    // prefix. The two strings are resolved independently, so either one can be
                    // missing.
                    if (str6.contains("android.permission.")) {
                        String replace2 = str6.replace("android.permission.", "comment_android_permission_");
                        int i7 = ResourceUtils.FLAG;
                        Integer num2;
                        try {
                            num2 = context.getResources().getIdentifier(replace2, "string", context.getPackageName());
                        } catch (Exception e4) {
                            num2 = null;
                        }
                        if (num2 != null) {
                            try {
                                str7 = context.getString(num2.intValue());
                            } catch (Exception e5) {
                                str7 = null;
                            }
                        }
                    }
                    // A permission is kept only when both strings resolve. Names outside
                    // android.permission. never get strings, so they are always left out.
                    if (!TextUtils.isEmpty(str4) && !TextUtils.isEmpty(str7)) {
                        AppPermissionViewModel appPermissionViewModel = new AppPermissionViewModel(str4, str7, appPermission2);
                        if (appPermissionViewModel.isSensitive()) {
                            itemGroup.items.add(appPermissionViewModel);
                            i3++;
                        } else {
                            itemGroup2.items.add(appPermissionViewModel);
                        }
                    }
                }
                // Each empty group gets one placeholder with its own message; the true or false
                // flag marks the sensitive or normal placeholder.
                if (itemGroup.items.size() == 0) {
                    itemGroup.items.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_sensitive), true));
                }
                if (itemGroup2.items.size() == 0) {
                    itemGroup2.items.add(new EmptyAppPermissionViewModel(context.getString(R.string.comment_permission_empty_normal), false));
                }
                // The groups go in a fixed order, sensitive first and normal second.
                ArrayList arrayList2 = new ArrayList();
                arrayList2.add(itemGroup);
                arrayList2.add(itemGroup2);
                // Delivery is posted to the presenter's handler, so the view is updated on that
                // handler's thread, with i3 as the count.
                appPermissionsPresenter.handler.post(new PermissionResultDelivery(appPermissionsPresenter, arrayList2, i3));
                return;
            default:
                // Here owner is the traffic load listener, payload the view and extra the summary.
                NetworkTrafficMainPresenter.TrafficLoadListener listener = (NetworkTrafficMainPresenter.TrafficLoadListener) obj3;
                NetworkTrafficMainView view = (NetworkTrafficMainView) obj2;
                TrafficSummary trafficSummary = (TrafficSummary) obj;
                view.showTrafficSummary(trafficSummary);
                // The loading flag on the listener's outer object is cleared only after the
                // summary has been shown.
                listener.outer.isLoading = false;
                return;
        }
    }
}
