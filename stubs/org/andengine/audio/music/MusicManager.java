/* Stand-in for AndEngine (GLES2): the engine's music manager; nothing is heard. */
package org.andengine.audio.music;

public class MusicManager {
}
