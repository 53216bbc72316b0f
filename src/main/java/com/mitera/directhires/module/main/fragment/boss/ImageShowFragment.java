/*
 * Shows one zoomable image in a fragment, taken either from a URI string or from an integer
 * resource id, each put into the arguments by its own factory method. onCreateView inflates and
 * binds the views, then onActivityCreated reads the arguments and starts a pipeline fetch through
 * loadImage. The fetch's subscriber scales the decoded bitmap to the display width and puts it
 * into the PhotoView. A tap finishes the host activity with a zoom animation, and a long press
 * downloads the URI to storage and registers the file with the gallery. The last fetched image
 * reference is kept in imageRef and released in onDestroy.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.utils.image.ImageLoader;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageShowFragment extends Fragment {

  public static final String TAG = "ImageShowFragment";
  /**
   * Set from the arguments in loadFromArguments, and read by the long-press download, which always
   * saves this string and never imageIndex.
   */
  public String imageUri;
  /**
   * Resource id to show when no URI is given; 0 means none, so a resource id of 0 is never loaded.
   */
  public int imageIndex = 0;
  @BindView(R.id.iv_image) public PhotoView ivImage;
  /**
   * Reference to the result of the latest fetch, held so the underlying bitmap stays valid while
   * it is used, and handed to ImageLoader.release in onDestroy.
   */
  CloseableReference<CloseableImage> imageRef;

  @BindView(R.id.progress) ProgressBar mProgress;

  public ImageShowFragment() {}

  public static ImageShowFragment newInstanceByIndex(Integer index) {
    ImageShowFragment fragment = new ImageShowFragment();
    Bundle args = new Bundle();
    args.putInt("image_uri_int", index);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Stores the string under the key that loadFromArguments checks first, so a non-empty URI wins
   * over an index.
   */
  public static ImageShowFragment newInstanceByUri(String uri) {
    ImageShowFragment fragment = new ImageShowFragment();
    Bundle args = new Bundle();
    args.putString("image_uri", uri);
    fragment.setArguments(args);
    return fragment;
  }

  private void loadResource(int res) {
    Uri uri =
        ImageUrlHelper.toUri(new StringBuilder().append("res:///").append(res).toString());
    loadImage(uri);
  }

  /**
   * The fetch is asynchronous and the subscriber methods run later, so they check the bound views
   * for null before touching them.
   */
  private void loadImage(Uri uri) {
    ImageLoader.getInstance()
        .fetchImage(
            uri,
            new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
              @Override
              protected void onFailureImpl(
                  DataSource<CloseableReference<CloseableImage>> dataSource) {
                T.ss("图片下载失败");
                if (mProgress != null) {
                  mProgress.setVisibility(View.GONE);
                }
              }

              @Override
              protected void onNewResultImpl(
                  DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Intermediate results are skipped, and only the finished result is drawn.
                if (!dataSource.isFinished()) {
                  return;
                }
                CloseableReference<CloseableImage> ref = dataSource.getResult();
                // A finished fetch can still have no result; the progress bar then stays visible.
                if (ref == null) {
                  return;
                }
                // Kept so that onDestroy can release it.
                ImageShowFragment.this.imageRef = ref;
                CloseableImage closeableImage = ImageShowFragment.this.imageRef.get();
                // Only static bitmaps are drawn, and any other image type leaves the progress bar
                // showing.
                if (closeableImage instanceof CloseableBitmap) {
                  Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                  if (ivImage != null && bitmap != null && !bitmap.isRecycled()) {
                    Logger.debug(TAG, "bitmap = [%s]", bitmap);

                    // Scale the bitmap to the display width, keeping its aspect ratio
                    float oriW = bitmap.getWidth();
                    float oriH = bitmap.getHeight();
                    // Both axes use this one factor. For example, a 540x960 bitmap on a 1080-wide
                    // display gets a factor of 2.0 and becomes 1080x1920.
                    float scaleW = App.get().getDisplayWidth() * 1f / oriW;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleW, scaleW);
                    // Builds a new scaled bitmap from the whole source without filtering. The
                    // source bitmap stays owned by imageRef.
                    Bitmap result =
                        Bitmap.createBitmap(
                            bitmap, 0, 0, (int) oriW, (int) oriH, matrix, false);
                    ivImage.setImageBitmap(result);
                  }
                  if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                  }
                }
              }
            });
  }

  /**
   * Runs after the views are bound. A non-empty URI takes priority, otherwise a non-zero index is
   * loaded, and with neither nothing is fetched. The tap and long-press listeners are attached in
   * every case.
   */
  private void loadFromArguments(Bundle arguments) {
    imageUri = arguments.getString("image_uri");
    imageIndex = arguments.getInt("image_uri_int");
    if (!TextUtils.isEmpty(imageUri)) {
      loadUri(imageUri);
    } else if (imageIndex != 0) {
      loadResource(imageIndex);
    }
    // Tapping the image closes the host activity. overridePendingTransition is called after finish
    // so the zoom pair replaces the default exit animation.
    ivImage.setOnViewTapListener(
        new PhotoViewAttacher.OnViewTapListener() {
          @Override
          public void onViewTap(View view, float x, float y) {
            getActivity().finish();
            getActivity()
                .overridePendingTransition(
                    R.anim.zoom_enter, R.anim.zoom_exit);
          }
        });
    // A long press saves the image at imageUri. Returning false leaves the event unconsumed.
    ivImage.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            try {
              downloadImage(imageUri);
            } catch (UnsupportedEncodingException e) {
              e.printStackTrace();
            }
            return false;
          }
        });
  }

  private void loadUri(String uri) {
    Uri imageUri = ImageUrlHelper.toUri(uri);
    loadImage(imageUri);
  }

  /**
   * Picks a folder, names the file from the current time, and asks Request to download the
   * URL-decoded address there. onComplete then judges success by the file on disk, not by the
   * callback values.
   */
  private void downloadImage(String url) throws UnsupportedEncodingException {

    if (LText.empty(url)) {
      return;
    }

    Logger.info(TAG, new StringBuilder().append("url->").append(url).toString());
    T.ss("正在下载图片");
    // Starts from the app cache folder. External storage replaces it when it is mounted or when
    // the primary external storage is not removable.
    String savedDir = App.get().getAppCacheDir().getPath();
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
        || !Environment.isExternalStorageRemovable()) {
      File file = new File(Environment.getExternalStorageDirectory(), "DZhipin");
      if (!file.exists()) {
        file.mkdirs();
      }
      savedDir = file.getAbsolutePath();
    }

    // The name is "zp", then the millisecond clock, then ".jpg", so saves made at different
    // moments get different names.
    final String fileName = new StringBuilder().append("zp").append(System.currentTimeMillis()).append(".jpg").toString();
    // A separate final copy for the callbacks, because savedDir is reassigned above.
    final String savedDir1 = savedDir;
    // The URL is decoded as UTF-8 before the download, and the request is tagged with the host
    // activity's simple class name.
    new Request(getActivity().getClass().getSimpleName()).download(URLDecoder.decode(url, "utf8"), savedDir, fileName, new RequestCallback() {
        @Override
        protected Object[] onParseByChildThread(JSONObject json, String raw)
                throws JSONException, AutoLoginException, MException {
            // The download response has nothing to parse, so an empty array is returned.
            return new Object[0];
        }

        @Override
        protected void onComplete(Object... values) {
            // Success is decided by whether the file exists in the target folder under the chosen
            // name.
            final File file = new File(savedDir1, fileName);
            if (file.exists()) {
                try {
                    if (getActivity() != null) {
                        // Adds the saved image to the MediaStore image collection, but only while
                        // the fragment still has an activity.
                        MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), fileName, null);
                    }
                } catch (FileNotFoundException e) {
                    MException.printError("图片插入相册失败", e);
                }
                // On API 19 and up, only the single file is scanned, and the broadcasts follow
                // once the scan completes. Older versions broadcast a scan request for the whole
                // folder URI.
                if (Build.VERSION.SDK_INT >= 19) {
                    if (getActivity() != null) {
                        MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()},
                                new String[]{"image/*"},
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        // Tell the media scanner about the new file so that it is
                                        // immediately available to the user.
                                        // 最后通知图库更新
                                        FragmentActivity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }
                                        activity.sendBroadcast(new Intent(
                                                "android.hardware.action.NEW_PICTURE", uri));
                                        activity.sendBroadcast(new Intent(
                                                "com.android.camera.NEW_PICTURE", uri));
                                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                        Uri contentUri = Uri.fromFile(file);
                                        intent.setData(contentUri);
                                        activity.sendBroadcast(intent);
                                    }
                                });
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().sendBroadcast(
                                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        ImageUrlHelper.toUri("file://" + savedDir1)));
                    }
                }
                T.ss("图片保存成功，保存至" + file.getAbsolutePath());
            } else {
                T.ss("图片下载失败");
            }
        }

        @Override
        protected void onFaild(Failed aError) {
            T.ss("图片下载失败-" + aError.error());
        }
    });

  }

  /**
   * Arguments are read here, after onCreateView has bound ivImage and mProgress, which
   * loadFromArguments uses.
   */
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadFromArguments(getArguments());
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_image_show, container, false);
    // Fills the @BindView fields; they must be set before onActivityCreated runs.
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Frees the reference that onNewResultImpl kept.
    ImageLoader.release(imageRef);
  }
}
