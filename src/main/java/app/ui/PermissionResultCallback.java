package app.ui;

import com.ralnevex.dogwhistle.MainActivity;

public final class PermissionResultCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initStatus) {
        String[] permissions = MainActivity.requiredPermissions;
    }
}
