/*
 * Compiles a vertex shader that transforms positions by a single MVP matrix and a fragment shader
 * that samples a single texture. It then links them and looks up the uniform and attribute
 * locations the renderer needs. createAndLink must run on the GL thread with a current context,
 * and must run again after every context recreation, because the program and its handles belong to
 * that context.
 */
package com.galrotro.android.panorama.view.gl

import android.opengl.GLES20
import android.util.Log
import androidx.annotation.Keep

@Keep
internal class PanoramaShaderProgram {
  /**
   * aPosition is declared as vec4 but is fed three floats; GL fills w with 1, so the matrix
   * multiply treats each position as a point.
   */
  private val vertexShaderCode by lazy {
    """
            uniform mat4 uMvpMatrix;
            attribute vec4 aPosition;
            attribute vec2 aTexCoords;
            varying vec2 vTexCoords;
            void main() {
                gl_Position = uMvpMatrix * aPosition;
                vTexCoords = aTexCoords;
            }
        """
  }

  private val fragmentShaderCode by lazy {
    """
            precision mediump float;
            uniform sampler2D uTexture;
            varying vec2 vTexCoords;
            void main() {
                gl_FragColor = texture2D(uTexture, vTexCoords);
            }
        """
  }
  /**
   * Stays 0 when compiling or linking fails.
   */
  var programHandle: Int = 0
  /**
   * Each location is -1 when its name is not active in the linked program.
   */
  var mvpMatrixHandle: Int = 0
  var positionHandle: Int = 0
  var texCoordsHandle: Int = 0
  var textureHandle: Int = 0

  companion object {

    // Compile the shader (Standard GLES Boilerplate)
    private fun compileShader(
      type: Int,
      shaderCode: String,
    ): Int {
      // Returns 0 on any failure after logging it, and deletes a shader that failed to compile.
      val shader = GLES20.glCreateShader(type)

      // Check for shader creation errors
      if (shader == 0) {
        Log.e("PanoramaShaderProgram", "Failed to create shader of type $type")
        return 0
      }
      GLES20.glShaderSource(shader, shaderCode)
      GLES20.glCompileShader(shader)

      val compiled = IntArray(1)
      GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)
      if (compiled[0] == 0) {
        Log.e(
          "PanoramaShaderProgram",
          "Shader compilation failed: " + GLES20.glGetShaderInfoLog(shader)
        )
        GLES20.glDeleteShader(shader)
        return 0
      }
      return shader
    }

    // Handles creation, attachment, linking, error checking, and cleanup
    private fun linkProgram(
      vertexShader: Int,
      fragmentShader: Int,
    ): Int {
      // Create Program Early and Check for Errors
      val program = GLES20.glCreateProgram()
      if (program == 0) {
        Log.e("PanoramaShaderProgram", "Failed to create program")
        return 0
      }
      // Attach shaders and link
      GLES20.glAttachShader(program, vertexShader)
      GLES20.glAttachShader(program, fragmentShader)
      GLES20.glLinkProgram(program)

      // Check for program linking errors
      val linkStatus = IntArray(1)
      GLES20.glGetProgramiv(
        program,
        GLES20.GL_LINK_STATUS,
        linkStatus,
        0
      )
      if (linkStatus[0] == 0) {
        Log.e(
          "PanoramaShaderProgram",
          "Program linking failed: " + GLES20.glGetProgramInfoLog(program)
        )
        GLES20.glDeleteProgram(program)
        return 0
      }

      // Flag shaders for deletion; they are no longer needed after linking
      GLES20.glDeleteShader(vertexShader)
      GLES20.glDeleteShader(fragmentShader)

      return program
    }
  }

  /**
   * Called from onSurfaceCreated; each call creates new GL objects and overwrites every handle.
   */
  fun createAndLink() {
    val vertexShader = compileShader(
      GLES20.GL_VERTEX_SHADER,
      vertexShaderCode,
    )
    val fragmentShader = compileShader(
      GLES20.GL_FRAGMENT_SHADER,
      fragmentShaderCode,
    )
    programHandle = linkProgram(
      vertexShader = vertexShader,
      fragmentShader = fragmentShader,
    )
    mvpMatrixHandle = GLES20.glGetUniformLocation(
      programHandle,
      "uMvpMatrix",
    )
    positionHandle = GLES20.glGetAttribLocation(
      programHandle,
      "aPosition",
    )
    texCoordsHandle = GLES20.glGetAttribLocation(
      programHandle,
      "aTexCoords",
    )
    textureHandle = GLES20.glGetUniformLocation(
      programHandle,
      "uTexture",
    )
  }
}
