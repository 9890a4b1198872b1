package app.core;

import com.google.android.gms.internal.measurement.zzpc;
import com.google.android.gms.measurement.internal.zzfy;

import component.Component;
import supplier.FlagSupplier;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class MainThreadChecker implements Component, FlagSupplier {

    public final static MainThreadChecker INSTANCE = new MainThreadChecker();

    // True when the Android main looper can be reached through reflection.
    public static boolean isMainThread() {
        try {
            // The class is looked up by name so this code still loads where android.os.Looper is
            // absent.
            Class<?> looperClass = Class.forName("android.os.Looper"); //$NON-NLS-1$
            Object mainLooper = looperClass.getDeclaredMethod("getMainLooper").invoke(null); //$NON-NLS-1$

            return mainLooper != null;
        } catch (ClassNotFoundException | NoSuchMethodException
                | IllegalAccessException | InvocationTargetException ignored) { }
        // Any reflection failure is treated as not being on Android and reports false.
        return false;
    }

    @Override
    public Object zza() {
        // Reading the field makes sure zzfy is initialized.
        List list = zzfy.a;
        // The cast makes the returned object an Integer.
        return (int) zzpc.zzv();
    }
}
