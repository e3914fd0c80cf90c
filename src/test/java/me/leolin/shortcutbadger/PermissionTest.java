/*
 * Checks under Robolectric, against the test application's own package, that the C2D_MESSAGE
 * constants in two Manifest classes name one permission that the app both declares and requests,
 * and that this permission carries signature protection.
 */
package me.leolin.shortcutbadger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bothConstantsNameThePermissionTheAppDeclaresAndRequests() throws Exception {
        // requestedPermissions is filled only when GET_PERMISSIONS is passed, so the flag is
        // needed for the contains check below.
        String[] requested = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        for (String name : new String[] {Manifest.permission.C2D_MESSAGE,
                net.ixsafen.plugins.playgameservices.Manifest.permission.C2D_MESSAGE}) {
            // getPermissionInfo throws NameNotFoundException for an undeclared name, which fails
            // the test; the name must also equal the package name plus a fixed suffix, e.g.
            // package p gives p.permission.C2D_MESSAGE.
            PermissionInfo declared = app.getPackageManager().getPermissionInfo(name, 0);
            assertEquals(app.getPackageName(), declared.packageName);
            assertEquals(app.getPackageName() + ".permission.C2D_MESSAGE", name);
            assertTrue(Arrays.asList(requested).contains(name));
        }
    }

    @Test
    public void permissionIsGrantedOnlyToTheSameSignature() throws Exception {
        PermissionInfo info = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // getProtection strips the protection flag bits, so the base level can be compared
        // directly with PROTECTION_SIGNATURE.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
    }
}
