package com.dalnovex.majorcineplex.utils

import android.util.Log

/**
 * Simple class that can be used to put help in log debug messages.
 *
 * Can be enabled on "disabled" at compile (or run) time through the
 * use of the LOG_LEVEL switch.
 *
 * Need to add the "provider" {@link #getMethodName} method in order
 * to retrieve the actual method name.
 */
object MajorLog {
    /**
     * Tags shorter than this are left-padded with spaces so messages line up, e.g. a 10-character
     * tag gets 20 spaces.
     */
    private const val MAX_TAG = 30
    private const val PADDING_STRING = " "

    // Set the current log level ("error" is the default, show only "error")
    private var LOG_LEVEL = Log.ERROR

    // Get the actual method name of the caller from the stack trace
    private fun getMethodName(): String {
        // Index 4 skips getStackTrace, getMethodName, EnterFunction or LeaveFunction and its
        // inline frame; calling this from any other depth reports the wrong method.
        return Thread.currentThread().stackTrace[4].methodName
    }

    /**
     * Takes an android.util.Log priority; messages below it are dropped, e.g. Log.INFO hides trace
     * but keeps info, warn and error.
     */
    fun setLogLevel(level: Int) {
        LOG_LEVEL = level
    }

    fun trace(tag: String, message: String) {
        if (LOG_LEVEL <= Log.DEBUG) {
            // Log the message
            Log.d(tag, getPaddingString(tag) + "=[Thread_id:" + Thread.currentThread().id + "]  " + message)
        }
    }

    fun info(tag: String, message: String) {
        if (LOG_LEVEL <= Log.INFO) {
            Log.i(tag, getPaddingString(tag) + "=[Thread_id:" + Thread.currentThread().id + "]  " + message)
        }
    }

    fun warn(tag: String, message: String) {
        if (LOG_LEVEL <= Log.WARN) {
            Log.w(tag, getPaddingString(tag) + "=[Thread_id:" + Thread.currentThread().id + "]  " + message)
        }
    }

    fun error(tag: String, message: String) {
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(tag, getPaddingString(tag) + "=[Thread_id:" + Thread.currentThread().id + "]  " + message)
        }
    }

    fun error(tag: String, throwable: Throwable) {
        if (LOG_LEVEL <= Log.ERROR) {
            Log.e(tag, " ", throwable)
        }
    }

    fun EnterFunction(tag: String, param: String?) {
        if (LOG_LEVEL <= Log.INFO) {
            Log.i(tag, createEnterMessage(tag, getMethodName()))

            // The parameter goes through trace, so it is only shown when the level is DEBUG or
            // lower even though the enter line shows at INFO.
            param?.let { this.trace(tag, it) }
        }
    }

    fun EnterFunction(tag: String) {
        if (LOG_LEVEL <= Log.INFO) {
            Log.i(tag, createEnterMessage(tag, getMethodName()))
        }
    }

    private fun createEnterMessage(tag: String, methodName: String): String {
        return (getPaddingString(tag) + "=[Thread_id:" + Thread.currentThread().id
                + "]"
                + "──[ENTER]───── " + methodName + "() "
                + "──────────┐")
    }

    fun LeaveFunction(tag: String, result: String?) {
        if (LOG_LEVEL <= Log.INFO) {
            Log.i(tag, (createLeaveMessage(tag, getMethodName())
                    + (if (result != null) "→ return $result" else "")))
        }
    }

    fun LeaveFunction(tag: String) {
        if (LOG_LEVEL <= Log.INFO) {
            Log.i(tag, createLeaveMessage(tag, getMethodName()))
        }
    }

    // Because it can be too long for log output
    fun LogTooLong(tag: String, message: String) {
        // Splits at 4000 characters per verbose line, e.g. 9000 characters gives chunks 0..2 with
        // the last holding 1000.
        if (message.length > 4000) {
            Log.v(tag, "sb.length = " + message.length)
            val chunkCount = message.length / 4000// integer division
            // The range is inclusive, so a length that is an exact multiple of 4000 also logs a
            // final empty chunk.
            for (i in 0..chunkCount) {
                val max = 4000 * (i + 1)
                if (max >= message.length) {
                    Log.v(tag, "chunk " + i + " of " + chunkCount + " : " + message.substring(4000 * i))
                } else {
                    Log.v(tag, "chunk " + i + " of " + chunkCount + ":" + message.substring(4000 * i, max))
                }
            }
        } else {
            Log.v(tag, message)
        }

    }

    private fun createLeaveMessage(tag: String, methodName: String): String {
        return (getPaddingString(tag) + "=[Thread_id:" + Thread.currentThread().id
                + "]" + "──[LEAVE]───── " + methodName + "() "
                + "──────────┘")
    }

    private fun getPaddingString(tag: String): String {
        val builder = StringBuilder()

        val padding = MAX_TAG - tag.length
        if (padding > 0) {
            for (i in 0 until padding) {
                builder.append(PADDING_STRING)
            }
        }
        return builder.toString()
    }
}
