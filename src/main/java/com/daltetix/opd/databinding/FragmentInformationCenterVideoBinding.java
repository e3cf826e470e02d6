/*
 * Holds a video screen's player container, progress bar and YouTubePlayerView, each set once in
 * the protected constructor after ViewDataBinding receives the binding component, root and local
 * field count.
 */
package com.daltetix.opd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class FragmentInformationCenterVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only keeps a reference to the player view; any setup or release of the player
   * happens in code that uses this field.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * The three view types all differ, so an argument in the wrong slot fails to compile.
   */
  protected FragmentInformationCenterVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout playerContainer, ProgressBar progressBar, YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.progressBar = progressBar;
    this.youtubePlayerView = youtubePlayerView;
  }
}
