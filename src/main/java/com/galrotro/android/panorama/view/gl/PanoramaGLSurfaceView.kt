/*
 * Shows a bitmap as a panorama by texturing the inside of a sphere and placing the camera at its
 * centre. The view acts as both the GLSurfaceView and its own renderer. setImage hands a bitmap to
 * the GL thread, where onDrawFrame uploads it, downscaled if it exceeds the GPU limit, and keeps
 * it so onSurfaceCreated can upload it again after the context is recreated. onTouchEvent turns
 * drags into yaw and pitch on the shared PanoramaTouchController and starts a fling on release.
 * onDrawFrame advances and damps the fling and keeps requesting frames until it stops, because
 * frames are only drawn on request.
 */
package com.galrotro.android.panorama.view.gl

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.GLUtils
import android.opengl.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sin

internal class PanoramaGLSurfaceView(
  context: Context,
) : GLSurfaceView(context, null), GLSurfaceView.Renderer {

  /**
   * Compiled in onSurfaceCreated; its handles are only valid in the GL context that was current at
   * that time.
   */
  private val shaderProgram = PanoramaShaderProgram()
  /**
   * Holds the rotation and fling state that onTouchEvent writes and onDrawFrame reads; its
   * callback is this view's own requestRender.
   */
  private val touchController = PanoramaTouchController(
    requestRender = ::requestRender,
  )
  private val scaleGestureDetector = ScaleGestureDetector(
    context,
    object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
      override fun onScale(
        detector: ScaleGestureDetector,
      ): Boolean {
        return false
      }
    }
  )

  /**
   * Null until the first onSurfaceCreated; onDrawFrame skips drawing while it is null.
   */
  private var sphere: SphereGeometry? = null
  /**
   * GL texture name created in onSurfaceCreated; it stays 0 until then.
   */
  private var textureId: Int = 0

  private val projectionMatrix = FloatArray(16)
  private val viewMatrix = FloatArray(16)
  private val mvpMatrix = FloatArray(16)

  private var surfaceWidth = 0
  private var surfaceHeight = 0
  /**
   * Timestamp of the previous frame; 0 means no frame has been drawn yet, so the first frame
   * advances no fling.
   */
  private var lastFrameTimeNanos: Long = 0

  /**
   * Written by setImage through queueEvent and by onSurfaceCreated, then consumed and cleared by
   * onDrawFrame once uploaded.
   */
  @Volatile
  private var pendingBitmap: Bitmap? = null

  /**
   * The last bitmap uploaded, kept on the GL thread so a recreated context can upload it again.
   */
  private var uploadedBitmap: Bitmap? = null

  init {
    // Configure EGL & Renderer
    setEGLContextClientVersion(2)
    setRenderer(this)
    // Frames are drawn only after requestRender, so touch input, setImage and an active fling must
    // each request one.
    renderMode = RENDERMODE_WHEN_DIRTY
  }

  private class SphereData(
    val positions: FloatArray,
    val texCoords: FloatArray,
    val count: Int,
  )

  // Builds a sphere of radius 500 as one triangle strip of 50 stacks by 50 slices,
  // joining consecutive stacks with degenerate vertices
  private fun generateSphereVertices(): SphereData {
    val stacks = 50
    val slices = 50
    val radius = 500f
    /**
     * Each stack emits (slices + 1) * 2 vertices, and each join between stacks adds 2 degenerate
     * ones: 50 * 51 * 2 + 49 * 2 = 5198 vertices.
     */
    val vertexCount = stacks * (slices + 1) * 2 + (stacks - 1) * 2
    val positions = FloatArray(vertexCount * 3)
    val texCoords = FloatArray(vertexCount * 2)
    var positionIndex = 0
    var texCoordIndex = 0

    /**
     * Stack 0 is the south pole at -PI/2 and stack 50 the north pole at PI/2; v runs from 1 at the
     * bottom to 0 at the top, so the bitmap's first row maps to the top.
     */
    fun latitude(stack: Int): Float = (stack * PI / stacks - PI / 2).toFloat()
    fun longitude(slice: Int): Float = (slice * (2 * PI) / slices).toFloat()
    fun textureV(stack: Int): Float = 1f - stack / stacks.toFloat()

    fun putVertex(lon: Float, lat: Float, u: Float, v: Float) {
      // x is negated so that u grows to the right when seen from inside: at longitude PI + d the
      // point lies in front of the default camera (negative z) with x = sin(d) * radius, right of
      // centre for a small positive d.
      positions[positionIndex++] = -(sin(lon) * radius * cos(lat))
      positions[positionIndex++] = sin(lat) * radius
      positions[positionIndex++] = cos(lon) * radius * cos(lat)
      texCoords[texCoordIndex++] = u
      texCoords[texCoordIndex++] = v
    }

    for (stack in 0 until stacks) {
      if (stack > 0) {
        // Repeat the last vertex of the previous strip and the first vertex of this one
        putVertex(longitude(slices), latitude(stack - 1), slices / slices.toFloat(), textureV(stack - 1))
        putVertex(longitude(0), latitude(stack + 1), 0f, textureV(stack + 1))
      }
      for (slice in 0..slices) {
        val u = slice / slices.toFloat()
        // The upper latitude comes first, then the lower one, so each new pair closes two
        // triangles of the band.
        putVertex(longitude(slice), latitude(stack + 1), u, textureV(stack + 1))
        putVertex(longitude(slice), latitude(stack), u, textureV(stack))
      }
    }

    return SphereData(
      positions = positions,
      texCoords = texCoords,
      count = positionIndex / 3,
    )
  }

  override fun onSurfaceCreated(
    gl: GL10?,
    config: EGLConfig?,
  ) {
    // Set the background frame color
    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f)

    // 1. Create the Shaders
    shaderProgram.createAndLink()

    // 2. Generate Sphere Vertices
    val sphereData = generateSphereVertices()
    val vertexCount = sphereData.count

    // --- POSITION BUFFER (Triangle Strip) ---
    // Allocate Buffers
    val bb = ByteBuffer.allocateDirect(sphereData.positions.size * 4)
    // GL reads these bytes in the device's native order.
    bb.order(ByteOrder.nativeOrder())
    val sphereVertices = bb.asFloatBuffer()
    sphereVertices.put(sphereData.positions)
    // Rewinds after put so the buffer starts at the first vertex when GL reads it.
    sphereVertices.position(0)

    val bbTex = ByteBuffer.allocateDirect(sphereData.texCoords.size * 4)
    bbTex.order(ByteOrder.nativeOrder())
    val sphereTexCoords = bbTex.asFloatBuffer()
    sphereTexCoords.put(sphereData.texCoords)
    sphereTexCoords.position(0)

    this.sphere = SphereGeometry(
      positionBuffer = sphereVertices,
      texCoordBuffer = sphereTexCoords,
      vertexCount = vertexCount
    )

    // 3. Setup Texture
    val textures = IntArray(1)
    // A new context starts with no textures, so the texture is created again on every surface
    // creation.
    GLES20.glGenTextures(1, textures, 0)
    textureId = textures[0]

    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    GLES20.glTexParameteri(
      GLES20.GL_TEXTURE_2D,
      GLES20.GL_TEXTURE_MIN_FILTER,
      GLES20.GL_LINEAR,
    )
    GLES20.glTexParameteri(
      GLES20.GL_TEXTURE_2D,
      GLES20.GL_TEXTURE_MAG_FILTER,
      GLES20.GL_LINEAR,
    )
    // GLES 2.0 only samples non-power-of-two textures when wrapping is CLAMP_TO_EDGE and the min
    // filter uses no mipmaps, which these settings meet; clamping also stops filtering at u = 0
    // and u = 1 from blending in the opposite edge.
    GLES20.glTexParameteri(
      GLES20.GL_TEXTURE_2D,
      GLES20.GL_TEXTURE_WRAP_S,
      GLES20.GL_CLAMP_TO_EDGE,
    )
    GLES20.glTexParameteri(
      GLES20.GL_TEXTURE_2D,
      GLES20.GL_TEXTURE_WRAP_T,
      GLES20.GL_CLAMP_TO_EDGE,
    )
    // The new context has lost the old texture, so the last uploaded bitmap is queued again unless
    // a newer one is already pending or it has been recycled.
    if (pendingBitmap == null) {
      pendingBitmap = uploadedBitmap?.takeIf { !it.isRecycled }
    }
  }

  override fun onSurfaceChanged(
    gl: GL10?,
    width: Int,
    height: Int,
  ) {
    GLES20.glViewport(0, 0, width, height)
    surfaceWidth = width
    surfaceHeight = height
    // Skipped for a zero size, which would give an infinite or NaN aspect ratio.
    if (width != 0 && height != 0) {
      val aspectRatio: Float = width.toFloat() / height
      // A 75 degree vertical field of view; zFar 1100 lies beyond the sphere radius of 500, so the
      // whole sphere stays inside the clip range.
      Matrix.perspectiveM(
        /* m = */ projectionMatrix,
        /* offset = */ 0,
        /* fovy = */ 75f,
        /* aspect = */ aspectRatio,
        /* zNear = */ 1f,
        /* zFar = */ 1100f,
      )
    }
  }

  override fun onDrawFrame(gl: GL10?) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

    // Check for pending texture update
    pendingBitmap?.let { original ->
      val maxTextureSize = IntArray(1)
      GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0)
      // Example: 8192 x 4096 with a limit of 4096 gives a factor of 0.5 and a 4096 x 2048 copy;
      // bitmaps within the limit are uploaded as they are.
      val modified = if (
        original.width > maxTextureSize[0] ||
        original.height > maxTextureSize[0]
      ) {
        val downscaleFactor =
          maxTextureSize[0].toFloat() /
            max(original.width, original.height)
        Bitmap.createScaledBitmap(
          original,
          (original.width * downscaleFactor).toInt(),
          (original.height * downscaleFactor).toInt(),
          true
        )
      } else {
        original
      }
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, modified, 0)
      // Only the scaled copy is recycled; the caller's bitmap is kept in uploadedBitmap for later
      // uploads.
      if (modified != original) {
        modified.recycle()
      }
      uploadedBitmap = original
      pendingBitmap = null
    }

    val currentTimeNanos = System.nanoTime()
    val lastTimeNanos = lastFrameTimeNanos
    if (lastTimeNanos != 0L) {
      if (touchController.isFling) {
        // Seconds elapsed since the previous frame.
        val dt = (currentTimeNanos - lastTimeNanos) / 1_000_000_000f
        if (touchController.isFling && dt != 0f) {
          // Velocities are in degrees per second, so velocity * dt is the angle turned this frame;
          // pitch is clamped to ±85 as during a drag.
          touchController.yaw += (touchController.flingVelocityYaw * dt)
          touchController.pitch = (touchController.pitch + (touchController.flingVelocityPitch * dt))
            .coerceIn(-85f, 85f)
          val frictionPower: Float = dt * 1000f
          // Velocity decays by 1% per millisecond: at dt = 1/60 s the factor is 0.99^16.7, about
          // 0.85.
          val frictionFactor = 0.99f.pow(frictionPower)
          touchController.flingVelocityYaw *= frictionFactor
          val yawVelocity = touchController.flingVelocityYaw
          touchController.flingVelocityPitch *= frictionFactor
          val pitchVelocity = touchController.flingVelocityPitch
          // The fling stops once both velocities fall below 0.1 degrees per second.
          if (abs(yawVelocity) < 0.1f && abs(pitchVelocity) < 0.1f) {
            touchController.isFling = false
            touchController.flingVelocityYaw = 0f
            touchController.flingVelocityPitch = 0f
          }
        }
        if (touchController.isFling) {
          // Keeps the animation running under RENDERMODE_WHEN_DIRTY by requesting the next frame.
          requestRender()
        }
      }
    }
    // Updated even when there is no fling, so dt is always measured from the previous drawn frame.
    lastFrameTimeNanos = currentTimeNanos

    // Recalculate projection
    if (surfaceWidth != 0 && surfaceHeight != 0) {
      val aspectRatio: Float = surfaceWidth.toFloat() / surfaceHeight

      // Perspective Projection
      Matrix.perspectiveM(projectionMatrix, 0, 75f, aspectRatio, 1f, 1100f)
    }

    // Calculate View Matrix based on rotation
    Matrix.setIdentityM(viewMatrix, 0)

    // 1. Rotate Pitch (Around X Axis)
    // This tilts the camera up/down
    Matrix.rotateM(viewMatrix, 0, touchController.pitch, 1f, 0f, 0f)

    // 2. Rotate Yaw (Around Y Axis)
    // This rotates the camera left/right
    Matrix.rotateM(viewMatrix, 0, touchController.yaw, 0f, 1f, 0f)

    // VP Matrix
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0)

    // 3. If sphere data is missing, skip drawing
    val sphere = sphere
    // Also covers frames drawn before onSurfaceCreated has built the sphere; only the cleared
    // screen is shown then.
    if (sphere == null || sphere.vertexCount == 0) return

    // 4. Draw (Direct Buffer Access)
    GLES20.glUseProgram(shaderProgram.programHandle)

    // Matrix
    GLES20.glUniformMatrix4fv(
      shaderProgram.mvpMatrixHandle,
      1,
      false,
      mvpMatrix,
      0,
    )

    // Texture
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    // Texture unit 0 is bound here, and its index is passed to the sampler uniform.
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
    GLES20.glUniform1i(shaderProgram.textureHandle, 0)

    // Position (Direct)
    sphere.positionBuffer.position(0)
    // These are client-side arrays read at draw time, which is why the buffer's position is reset
    // to 0 just before.
    GLES20.glVertexAttribPointer(
      /* indx = */ shaderProgram.positionHandle,
      /* size = */ 3,
      /* type = */ GLES20.GL_FLOAT,
      /* normalized = */ false,
      /* stride = */ 0,
      /* ptr = */ sphere.positionBuffer,
    )
    GLES20.glEnableVertexAttribArray(shaderProgram.positionHandle)

    // Texture Coords (Direct)
    sphere.texCoordBuffer.position(0)
    GLES20.glVertexAttribPointer(
      shaderProgram.texCoordsHandle,
      2,
      GLES20.GL_FLOAT,
      false,
      0,
      sphere.texCoordBuffer,
    )
    GLES20.glEnableVertexAttribArray(
      shaderProgram.texCoordsHandle
    )

    // Draw
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, sphere.vertexCount)

    // Cleanup
    GLES20.glDisableVertexAttribArray(shaderProgram.positionHandle)
    GLES20.glDisableVertexAttribArray(shaderProgram.texCoordsHandle)
  }

  /**
   * May be called from any thread. The assignment runs on the GL thread through queueEvent, and
   * the render request makes onDrawFrame upload it. The bitmap itself is held, not copied, and is
   * uploaded again after a context loss unless it has been recycled.
   */
  fun setImage(
    bitmap: Bitmap,
  ) {
    // Switch to GL thread to swap texture
    queueEvent {
      pendingBitmap = bitmap
    }
    requestRender()
  }

  // -- Touch Handling --
  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(
    event: MotionEvent,
  ): Boolean {
    scaleGestureDetector.onTouchEvent(event)
    if (event.actionMasked == MotionEvent.ACTION_UP) {
      // Reports the gesture as a click for accessibility; the drag handling below still runs.
      performClick()
    }
    // The local value takes precedence over the member, so the calls below go through the
    // controller's callback, which is this view's requestRender.
    val requestRender = touchController.requestRender
    when (event.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // Stop any ongoing movement and reset state
        touchController.isFling = false
        touchController.flingVelocityYaw = 0f
        touchController.flingVelocityPitch = 0f
        touchController.previousX = event.x
        touchController.previousY = event.y

        // Initialize the tracker for this new gesture
        touchController.velocityTracker?.recycle()
        // Each gesture gets a fresh tracker; the previous one is recycled first.
        touchController.velocityTracker = VelocityTracker.obtain()
        touchController.velocityTracker?.addMovement(event)

        return true
      }
      MotionEvent.ACTION_MOVE -> {
        // Add movement to tracker to monitor velocity
        touchController.velocityTracker?.addMovement(event)
        val dx = event.x - touchController.previousX
        val dy = event.y - touchController.previousY
        // 25 pixels of drag turn one degree, so dragging 250 px to the right lowers yaw by 10
        // degrees; pitch is clamped to ±85 so the view cannot pass over a pole.
        touchController.yaw -= dx / 25f
        touchController.pitch = (touchController.pitch - (dy / 25f))
          .coerceIn(-85f, 85f)
        touchController.previousX = event.x
        touchController.previousY = event.y
        requestRender()

        return true
      }
      MotionEvent.ACTION_UP -> {
        // Calculate velocity to determine if we should fling
        touchController.velocityTracker?.let { vt ->
          vt.addMovement(event) // Add final event
          vt.computeCurrentVelocity(1000) // Compute px/sec

          val vX = vt.xVelocity
          val vY = vt.yVelocity

          // Map touch velocity (pixels/sec) to yaw/pitch velocity
          // Note: negative vX, so swiping left increases yaw
          touchController.flingVelocityYaw = -vX / 25f
          touchController.flingVelocityPitch = -vY / 25f
          // A release slower than 2.5 px/s on both axes starts no fling.
          val hasVelocity = abs(touchController.flingVelocityYaw) > 0.1f ||
            abs(touchController.flingVelocityPitch) > 0.1f
          if (hasVelocity) {
            touchController.isFling = true
            requestRender()
          }
          vt.recycle()
          // Cleared so that the next ACTION_DOWN starts a new tracker.
          touchController.velocityTracker = null
        }

        return true
      }
      else -> {
        // Other actions, including ACTION_CANCEL and additional pointers, go to the default
        // handling.
        return super.onTouchEvent(event)
      }
    }
  }
}
