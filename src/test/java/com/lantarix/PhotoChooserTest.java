/*
 * Checks that PhotoChooser starts the right intent for each button of its dialog. It runs the
 * camera button for an activity host and the gallery button for a support Fragment host. Each case
 * shows the dialog, clicks one button and reads the started-for-result intent from the host
 * activity. The camera intent's output path must match the chooser's default photo path.
 */
package com.lantarix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.alvovo.vellalix.R;
import com.lantarix.photo.PhotoChooser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J10: the photo chooser opens the camera or the gallery for an Activity or a support Fragment. */
@RunWith(RobolectricTestRunner.class)
public class PhotoChooserTest {

    /**
     * Shows the dialog, clicks the button in the most recent dialog, and returns the next
     * startActivityForResult recorded on the host activity.
     */
    private static ShadowActivity.IntentForResult choose(PhotoChooser<?> chooser, AppCompatActivity host, int button) {
        chooser.showImagetChooseDialog();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        return shadowOf(host).getNextStartedActivityForResult();
    }

    @Test
    public void cameraForAnActivityAndGalleryForAFragment() throws Exception {
        // Grants the camera permission first, so the camera button starts the capture intent
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhotoChooser<AppCompatActivity> forActivity = new PhotoChooser<>(activity);
        ShadowActivity.IntentForResult camera = choose(forActivity, activity, R.id.btn_takingpictures);
        assertEquals(PhotoChooser.RECODE_PHOTO_TAKE_PHOTO, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the photo goes to the file the host reads back when the result comes
        assertEquals(forActivity.getDefualtTakePhotoUri(),
                ((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it has a host activity when the chooser
        // starts the gallery.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        ShadowActivity.IntentForResult gallery = choose(new PhotoChooser<>(fragment), host, R.id.btn_photoalbum);
        assertEquals(PhotoChooser.RECODE_PHOTO_ALBUM, gallery.requestCode);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
    }
}
