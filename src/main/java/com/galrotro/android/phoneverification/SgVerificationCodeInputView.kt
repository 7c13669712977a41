package com.galrotro.android.phoneverification

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import android.widget.TextView
import com.galrotro.android.R
import kotlin.math.min

class SgVerificationCodeInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

  /**
   * Six slots. The code counts as complete only when the joined text has length 6, so each slot
   * must hold one character.
   */
  internal val inputDigits = arrayOfNulls<TextView>(6)
  val autoSubmit: Boolean

  private var listener: VerificationCodeInputViewListener? = null

  init {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      com.galrotro.android.R.styleable.SgVerificationCodeInputView,
      defStyle,
      0,
    )
    // Index 0 is the autoSubmit attribute
    autoSubmit = typedArray.getBoolean(0, false)
    typedArray.recycle()

    isFocusable = true
    // Focusable in touch mode so the tap's requestFocus can succeed and the view gets key events
    // and an input connection.
    isFocusableInTouchMode = true
    orientation = HORIZONTAL
    gravity = Gravity.CENTER

    inflate(context, R.layout.sg_view_verification_code_input, this)

    inputDigits[0] = findViewById(R.id.input_digit_1)
    inputDigits[1] = findViewById(R.id.input_digit_2)
    inputDigits[2] = findViewById(R.id.input_digit_3)
    inputDigits[3] = findViewById(R.id.input_digit_4)
    inputDigits[4] = findViewById(R.id.input_digit_5)
    inputDigits[5] = findViewById(R.id.input_digit_6)

    setOnClickListener { requestFocus() }

    setOnKeyListener { _, keyCode, event ->
      if (event.action == KeyEvent.ACTION_UP) {
        when (keyCode) {
          KeyEvent.KEYCODE_ENTER -> onImeGoPressed()
          KeyEvent.KEYCODE_DEL -> {
            // Traverse the array in reverse - clear from right to left.
            // Clear the first number with text in it, then return true. Otherwise
            // return false
            for (inputDigit in inputDigits.reversed()) {
              if (!TextUtils.isEmpty(inputDigit!!.text.toString())) {
                setInputDigitValue(inputDigit, "")
                return@setOnKeyListener true
              }
            }
          }
          else -> {
            // getNumericValue returns -1 for characters with no numeric value, and the range check
            // rejects them.
            val unicodeChar = Character.getNumericValue(event.number)
            if (unicodeChar in 0..9) {
              // Traverse the array from left to right - fill in the first number
              // that does not have a value, then return true. Otherwise return false.
              for (inputDigit in inputDigits) {
                if (TextUtils.isEmpty(inputDigit!!.text.toString())) {
                  setInputDigitValue(inputDigit, unicodeChar.toString())
                  return@setOnKeyListener true
                }
              }
            }
          }
        }
      }
      // Other keys, and DEL or digits with no slot to clear or fill, fall through to false.
      false
    }
  }

  private fun getInputDigits(): String {
    val builder = StringBuilder(6)
    for (inputDigit in inputDigits) {
      builder.append(inputDigit!!.text)
    }
    return builder.toString()
  }

  /**
   * Reports this view as a text editor so the IME attaches through onCreateInputConnection.
   */
  override fun onCheckIsTextEditor(): Boolean = true
  override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
    val con = object : BaseInputConnection(this, false) {
      // IME backspace can arrive here instead of as a DEL key event. One digit is cleared per
      // call, whatever beforeLength is.
      override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        if (beforeLength >= 1) {
          // Traverse the array in reverse - clear from right to left.
          // Clear the first number with text in it. The deletion is consumed either way.
          for (inputDigit in inputDigits.reversed()) {
            if (!TextUtils.isEmpty(inputDigit!!.text.toString())) {
              setInputDigitValue(inputDigit, "")
              return true
            }
          }
          return true
        }
        return super.deleteSurroundingText(beforeLength, afterLength)
      }
    }
    outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
    outAttrs.actionLabel = null
    // GO sets the IME action key. NO_EXTRACT_UI keeps the full-screen editor from opening in
    // landscape.
    outAttrs.imeOptions = EditorInfo.IME_ACTION_GO or EditorInfo.IME_FLAG_NO_EXTRACT_UI
    return con
  }

  fun onImeGoPressed() {
    val inputDigits = getInputDigits()
    val digitsLength = inputDigits.length
    // For example, "123" with three empty slots joins to length 3, so the listener gets
    // onIncompleteVerificationCode.
    if (digitsLength != 6) {
      listener?.onIncompleteVerificationCode()
    } else {
      listener?.onVerificationCodeInputComplete(inputDigits)
    }
  }

  /**
   * Set the value on a given digit input component. This can be used manually, or is called
   * automatically from the raw key event listener.
   *
   * @param inputDigit The number input that should have the value set for it.
   * @param text The text to set for the input
   */
  fun setInputDigitValue(inputDigit: TextView?, text: String) {
    inputDigit?.text = text
    if (TextUtils.isEmpty(text)) {
      inputDigit?.setBackgroundResource(R.drawable.sg_verification_input_middot)
    } else {
      inputDigit?.background = null
      // Runs on any non-empty set that leaves all six slots full, including overwriting a code
      // that is already complete.
      if (autoSubmit && getInputDigits().length == 6) {
        onImeGoPressed()
      }
    }
  }

  fun setInputDigits(codeInput: String) {
    if (!TextUtils.isEmpty(codeInput)) {
      // Non-digits are removed and anything past six is dropped, so "12-34 567" fills 1 to 6.
      // Slots past a shorter input keep their values.
      val characters = codeInput.replace(Regex("\\D+"), "").toCharArray()
      val digitViews = inputDigits
      val minLength = min(digitViews.size, characters.size)
      for (i in 0 until minLength) {
        setInputDigitValue(digitViews[i], characters[i].toString())
      }
    }
  }

  fun setListener(listener: VerificationCodeInputViewListener) {
    this.listener = listener
  }

  interface VerificationCodeInputViewListener {
    fun onVerificationCodeInputComplete(code: String)
    fun onIncompleteVerificationCode()
  }
}
