package com.mivorio.dev451694.app437142;

/**
 * Various states of the audio/video player.
 * 
 */
enum PlaybackState {
	/**
	 * Player is not currently playing.
	 */
	Stopped, 
	
	/**
	 * Player is preparing to play.
	 */
	Preparing, 

	/**
	 * Player is playing.
	 */
	Playing, 
	
	/**
	 * Player is paused.
	 */
	Paused
}
