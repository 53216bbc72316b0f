// Part of the stand-in for the app's copy of Matisse: the hidden fragment that runs a pick or a shot (and
// its crop) through the system's picture picker, camera and uCrop's crop screen, and hands back the paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.listener.OnResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Starts the picker or camera, then the crop, and answers the listener with the files' paths. */
public class PickerFragment extends Fragment {

    private static final String TAG = "com.zhihu.matisse.PickerFragment";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;
    private static final int REQUEST_CROP = 3;

    private SelectionCreator selection;
    private CropSelectionCreator crop;
    private int requestCode;
    private OnResultListener listener;
    private File captureFile;

    static void start(SelectionCreator selection, CropSelectionCreator crop, int requestCode, boolean capture,
                      OnResultListener listener) {
        FragmentActivity activity = selection.matisse.activity;
        PickerFragment fragment = new PickerFragment();
        fragment.selection = selection;
        fragment.crop = crop;
        fragment.requestCode = requestCode;
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        if (capture) {
            fragment.startCamera();
        } else {
            fragment.startPicker();
        }
    }

    private void startPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Every image type is offered here, whatever kinds were given to choose(), unlike Matisse,
        // whose picker lists only files of the chosen MIME types.
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, crop == null && selection.maxSelectable > 1);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        overrideTransition();
    }

    private void startCamera() {
        File dir = selection.captureStrategy != null && selection.captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = requireContext().getCacheDir();
        }
        dir.mkdirs();
        captureFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (selection.captureStrategy != null) {
            Uri uri = FileProvider.getUriForFile(requireContext(), selection.captureStrategy.authority, captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
        overrideTransition();
    }

    private void overrideTransition() {
        if (selection.enterAnim != 0 || selection.exitAnim != 0) {
            requireActivity().overridePendingTransition(selection.enterAnim, selection.exitAnim);
        }
    }

    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            finish(resultCode, null);
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (request == REQUEST_PICK && data != null) {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    addPath(paths, data.getClipData().getItemAt(i).getUri());
                }
            } else {
                addPath(paths, data.getData());
            }
        } else if (request == REQUEST_CAPTURE && captureFile != null) {
            paths.add(captureFile.getAbsolutePath());
        } else if (request == REQUEST_CROP) {
            Uri output = UCrop.getOutput(data);
            if (output != null && output.getPath() != null) {
                paths.add(output.getPath());
            }
            finish(resultCode, paths);
            return;
        }
        // The system picker lets the user select any number of files, so extra paths are dropped
        // here after the pick. Matisse instead stops the user in its own grid once maxSelectable
        // pictures are checked.
        while (paths.size() > selection.maxSelectable) {
            paths.remove(paths.size() - 1);
        }
        if (crop != null && !paths.isEmpty()) {
            startCrop(paths.get(0));
        } else {
            finish(resultCode, paths);
        }
    }

    private void startCrop(String path) {
        File out = new File(requireContext().getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out));
        if (crop.options != null) {
            uCrop.withOptions(crop.options);
        }
        if (crop.aspectRatioX > 0 && crop.aspectRatioY > 0) {
            uCrop.withAspectRatio(crop.aspectRatioX, crop.aspectRatioY);
        }
        if (crop.maxWidth > 0 && crop.maxHeight > 0) {
            uCrop.withMaxResultSize(crop.maxWidth, crop.maxHeight);
        }
        startActivityForResult(uCrop.getIntent(requireContext()), REQUEST_CROP);
    }

    /** A file path for a picked Uri: the file itself, the media store's path, or a copy in the cache. */
    private void addPath(ArrayList<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return;
        }
        try (Cursor cursor = requireContext().getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null
                    && new File(cursor.getString(0)).canRead()) {
                paths.add(cursor.getString(0));
                return;
            }
        } catch (RuntimeException ignored) {
            // No DATA column: the picture is copied below.
        }
        File copy = new File(requireContext().getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            paths.add(copy.getAbsolutePath());
        } catch (java.io.IOException e) {
            // An unreadable picture is left out.
        }
    }

    private void finish(int resultCode, ArrayList<String> paths) {
        Intent result = null;
        if (paths != null) {
            result = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths);
        }
        if (isAdded()) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (listener != null) {
            listener.onResult(requestCode, resultCode, result);
        }
    }
}
