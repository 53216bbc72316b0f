/*
 * Shows one image, given by URL in the arguments, in a zoomable PhotoView and closes the host
 * activity when the photo is tapped. newInstance packs the URL, author, index and a delete flag
 * into the arguments, and the overridden setArguments copies the first three into fields at once.
 * The URL is therefore known before onCreateView starts the pipeline fetch. The fetched reference
 * is kept in imageRef and released in onDetach. The host activity has to implement
 * OnFragmentInteractionListener, or onAttach throws.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.mitera.directhires.R;
import com.mitera.directhires.utils.BitmapUtils;
import com.mitera.directhires.utils.image.ImageLoader;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.utils.bitmap.BitmapDecoder;
import com.techwolf.lib.tlog.Logger;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A simple {@link Fragment} subclass. Activities that contain this fragment
 * must implement the {@link OnFragmentInteractionListener}
 * interface to handle interaction events. Use the
 * {@link PicViewFragment#newInstance} factory method to create an
 * instance of this fragment.
 */
@Deprecated
public class PicViewFragment extends Fragment {
  /**
   * Bundle keys shared by the arguments and by onSaveInstanceState.
   */
  private static final String ARG_PIC_URL = "pic_url";
  private static final String ARG_PIC_AUTHOR = "pic_author";
  private static final String ARG_PIC_INDEX = "pic_index";
  private static final String ARG_PIC_DELETE = "pic_delete";
  public static final String TAG = "PicViewFragment";

  /**
   * Holds the latest fetched image so its bitmap stays valid while shown; it is released in
   * onDetach.
   */
  CloseableReference<CloseableImage> imageRef;

  /**
   * Empty marker interface, which onAttach checks only by casting.
   */
  public interface OnFragmentInteractionListener {}

  private String imageUrl;
  private String author;
  private int index;

  private PhotoView photoView;
  private BitmapUtils bitmapUtils;

  private OnFragmentInteractionListener listener;

  public static PicViewFragment newInstance(
      String url, String author, int index, boolean delete) {
    PicViewFragment fragment = new PicViewFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PIC_URL, url);
    args.putString(ARG_PIC_AUTHOR, author);
    args.putInt(ARG_PIC_INDEX, index);
    args.putBoolean(ARG_PIC_DELETE, delete);
    fragment.setArguments(args);
    return fragment;
  }

  public PicViewFragment() {}

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // The cast is the check: an activity without the interface gets a ClassCastException whose
      // message names the activity.
      listener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(
          activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On re-creation the fields are refilled from the arguments, not from the saved bundle. On
    // first creation, setArguments has already set them.
    if (savedInstanceState != null) {
      imageUrl = getArguments().getString(ARG_PIC_URL);
      author = getArguments().getString(ARG_PIC_AUTHOR);
      index = getArguments().getInt(ARG_PIC_INDEX);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_pic_view, container, false);
    photoView = v.findViewById(R.id.iv_photo);
    photoView.setOnPhotoTapListener(
        new PhotoViewAttacher.OnPhotoTapListener() {
          @Override
          public void onPhotoTap(View view, float x, float y) {
            getActivity().finish();
          }
        });
    final ProgressBar progressBar = v.findViewById(R.id.progress);
    bitmapUtils = new BitmapUtils(getActivity());

    progressBar.setVisibility(View.VISIBLE);
    BitmapDecoder bitmapDecoder = new BitmapDecoder();
    bitmapDecoder.setEnabled(true);
    // Without an activity, the view is returned with the progress bar showing and no fetch
    // started.
    if (getActivity() == null) {
      return v;
    }
    ImageLoader.getInstance()
        .fetchImage(
            ImageUrlHelper.toUri(imageUrl),
            new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
              @Override
              protected void onFailureImpl(
                  DataSource<CloseableReference<CloseableImage>> dataSource) {
                // On failure the progress bar stays visible.
                Toast.makeText(getActivity(), "图片资源加载异常", Toast.LENGTH_SHORT).show();
              }

              @Override
              protected void onNewResultImpl(
                  DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (!dataSource.isFinished()) {
                  return;
                }
                CloseableReference<CloseableImage> result = dataSource.getResult();
                // When the result or a view is missing, the reference is closed at once so the
                // image is not held.
                if (result == null || photoView == null || progressBar == null) {
                  CloseableReference.closeSafely(result);
                  return;
                }
                // The photo view is shown and the spinner hidden before the type check, so a
                // result that is not a bitmap leaves the view empty.
                photoView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                PicViewFragment.this.imageRef = result;
                CloseableImage closeableImage = PicViewFragment.this.imageRef.get();
                if (closeableImage instanceof CloseableBitmap) {
                  Bitmap bitmap = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                  if (photoView != null && bitmap != null && !bitmap.isRecycled()) {
                    Logger.debug(TAG, "bitmap = [%s]", bitmap);
                    // The pipeline's own bitmap is set without copying or scaling, so it has to
                    // stay valid while imageRef holds it.
                    photoView.setImageBitmap(bitmap);
                  }
                }
              }
            });
    return v;
  }

  /**
   * The listener and the image reference are dropped when the fragment leaves its activity.
   */
  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
    ImageLoader.release(imageRef);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(ARG_PIC_URL, imageUrl);
    outState.putString(ARG_PIC_AUTHOR, author);
    outState.putInt(ARG_PIC_INDEX, index);
  }

  @Override
  public void setArguments(Bundle args) {
    super.setArguments(args);
    if (getArguments() != null) {
      imageUrl = getArguments().getString(ARG_PIC_URL);
      author = getArguments().getString(ARG_PIC_AUTHOR);
      index = getArguments().getInt(ARG_PIC_INDEX);
    }
  }
}
