/* Stand-in for AndEngine (GLES2): with nothing drawn there are no vertex buffers to manage. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
