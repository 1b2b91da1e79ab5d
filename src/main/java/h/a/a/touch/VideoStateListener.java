/*
 * Callbacks that report when video playback is paused, started or seeked.
 */
package h.a.a.touch;

/**
 * 与视频播放有关的状态信息
 * 
 */
public interface VideoStateListener {

	/**
	 * 视频播放任务被暂停
	 */
	void onVideoPause();
	
	/**
	 * 视频播放任务被开始
	 */
	void onVideoStart();
	
	void onVideoSeek(int progress);
}
