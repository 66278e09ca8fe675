package app.ui;

import com.ralnevex.dogwhistle.MainActivity;

public final class PermissionResultCallback implements F2.b_2 {
    @Override
    public final void a(F2.a_2 permissionResult) {
        String[] permissions = MainActivity.requiredPermissions;
    }
}
