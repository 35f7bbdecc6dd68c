/*
 * Sets up log4j file logging in a folder under the public Downloads directory and offers static
 * helpers that write to it. init stores the Downloads path, then configuration builds one shared
 * layout and two daily-rolling appenders, one for the "Default" logger and one for the "EXCEPTION"
 * logger. Building each appender also creates the log directory and deletes rolled files that are
 * 14 or more days old. The write overloads and exception look loggers up by name, so init has to
 * run before them for anything to reach a file.
 */
package com.norretix.pos.util

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic
import org.apache.log4j.DailyRollingFileAppender
import org.apache.log4j.Level
import org.apache.log4j.Logger
import org.apache.log4j.PatternLayout

object LogHelper {
    private const val LOG_TAG_DEFAULT: String = "Default"
    const val LOG_TAG_WEB: String = "Web"
    const val LOG_TAG_HTTP: String = "HTTP"
    const val LOG_TAG_EXCEPTION: String = "EXCEPTION"
    /**
     * Age in whole days at which deleteExpiredFile deletes a rolled log file.
     */
    private const val EXPIRE_DATE = 14

    /**
     * Set by init and used to build every path here, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var absolutePath: String


    const val LOG_DIRECTORY = "/DORNELIX_LOG"
    private const val FILE_NAME = "LogFile.log"


    private const val TAG = "LogHelper"
    fun init(context: Context) {
        val downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        absolutePath = downloadFolder.absolutePath
        configuration()
    }


    private fun configuration() {
        val patternLayout = createPatternLayout()

        // Only these two logger names get file appenders here, so write(loggerName, ...) with any
        // other name reaches no file that this object sets up.
        setAppenderWithRootLogger(createDailyRollingLogFileAppender(LOG_TAG_DEFAULT, patternLayout))
        setAppenderWithRootLogger(createDailyRollingLogFileAppender(LOG_TAG_EXCEPTION, patternLayout))
    }


    private fun createPatternLayout(): PatternLayout {
        val patternLayout = PatternLayout()
        // Each line holds the timestamp in brackets, the level in brackets, then the message and a
        // line break.
        val conversionPattern = "[%d] [%p] %m%n"
        patternLayout.conversionPattern = conversionPattern
        return patternLayout
    }


    private fun createDailyRollingLogFileAppender(appenderName: String, patternLayout: PatternLayout): DailyRollingFileAppender {
        val dailyRollingLogFileAppender = DailyRollingFileAppender()
        val path: String = makeDirectory()
        // The default logger writes LogFile.log, and other names get a prefix, so EXCEPTION writes
        // EXCEPTION_LogFile.log in the same directory.
        val filePath: String = if(appenderName == LOG_TAG_DEFAULT) {
            "${path}/${FILE_NAME}"
        } else {
            "${path}/${appenderName}_${FILE_NAME}"
        }
        // At each change of day, log4j renames the current file by appending a dot and the date,
        // which is the suffix deleteExpiredFile parses.
        val pattern = "'.'yyyy-MM-dd"

        dailyRollingLogFileAppender.name = appenderName
        dailyRollingLogFileAppender.file = filePath
        dailyRollingLogFileAppender.datePattern = pattern
        dailyRollingLogFileAppender.layout = patternLayout
        // Applies the settings above and opens the file; setting the fields alone does not start
        // any writing.
        dailyRollingLogFileAppender.activateOptions()
        return dailyRollingLogFileAppender
    }


    private fun makeDirectory(): String {
        // This local shadows the field, which is why the fallback below names this.absolutePath
        // explicitly.
        val absolutePath = "${absolutePath}${LOG_DIRECTORY}"
        val dir = File(absolutePath)
        if (!dir.exists()) {
            try {
                dir.mkdir()
            } catch (e: IOException) {
                e.printStackTrace()
                return this.absolutePath
            }
        }

        // Runs on every call, so pruning happens once per appender during init; if it fails, the
        // directory path is still returned.
        try {
            deleteExpiredFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return absolutePath
    }

    /**
     * 만료된 파일 삭제
     *
     * @Methodname deleteExpiredFile
     */
    private fun deleteExpiredFile() {
        // Delete expired log
        val format = SimpleDateFormat("yyyy-MM-dd")

        val curTime = System.currentTimeMillis() // 현재 시간 (밀리세컨드단위)
        val sLogPath = "$absolutePath$LOG_DIRECTORY"
        val logDir = File(sLogPath)
        if (!logDir.exists()) {
            return
        }

        val children = logDir.listFiles()
        if(children.isNullOrEmpty()) return
        for (child in children) {
            try {
                var fileName: String = child.name

                // Web and EXCEPTION prefixes are stripped before the bare name, because stripping
                // "LogFile.log." first would leave Web_ or EXCEPTION_ in front of the date and
                // make the parse fail.
                fileName = fileName.replace("${LOG_TAG_WEB}_$FILE_NAME.", "")
                fileName = fileName.replace("${LOG_TAG_EXCEPTION}_$FILE_NAME.", "")
                fileName = fileName.replace("$FILE_NAME.", "")
                // A name that still contains LogFile is a current, unrolled file such as
                // LogFile.log, so it is skipped and kept.
                if(fileName.contains("LogFile")) continue
                // Keeps the yyyy-MM-dd part; a name shorter than ten characters or one that is not
                // a date throws, the catch logs it, and the file is kept.
                fileName = fileName.substring(0, 10)
                val chdTime: Long = format.parse(fileName).time
                val diffTime: Long = curTime - chdTime
                val diffTime2: Long =
                    diffTime / (24 * 60 * 60 * 1000) // 두 날짜 사이의 시간 차이를 일 단위로 환산
                // The date parses to local midnight, so a file dated 14 days before today is 14
                // days plus the hours since midnight old; that divides down to 14, and the file is
                // deleted.
                if (diffTime2 >= EXPIRE_DATE) {
                    child.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setAppenderWithRootLogger(dailyRollingFileAppender: DailyRollingFileAppender) {
        val logger: Logger = Logger.getLogger(dailyRollingFileAppender.name)
        // DEBUG lets both the info and error calls below through to the appender.
        logger.level = Level.DEBUG
        logger.addAppender(dailyRollingFileAppender)
    }


    @JvmStatic
    fun write(msg: String) {
        Log.d(TAG, "msg = $msg")
        Logger.getLogger(LOG_TAG_DEFAULT).info(msg)
    }


    /**
     * 커스터마이징 (구성자명)
     *
     * @Methodname write
     */
    @JvmStatic
    fun write(tag: String, msg: String) {
        Logger.getLogger(LOG_TAG_DEFAULT).info("[$tag] $msg")
    }

    @JvmStatic
    fun write(loggerName: String, tag: String, msg: String) {
        // Writes "[tag] message" at info level to whichever logger the name resolves to.
        Logger.getLogger(loggerName).info("[$tag] $msg")
    }


    @JvmStatic
    fun exception(e: Exception) {
        Log.e(TAG, e.stackTraceToString())
        // The same stack trace goes to logcat and to EXCEPTION_LogFile.log.
        Logger.getLogger(LOG_TAG_EXCEPTION).error(e.stackTraceToString())
    }
}
