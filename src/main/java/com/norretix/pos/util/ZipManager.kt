/*
 * Extracts zip archives into a directory and packs a directory tree into a zip file. unzip skips
 * any entry that would resolve outside the target directory and logs failures instead of throwing.
 * zipFolder walks the source tree recursively through compressDirectoryToZipfile, naming each
 * entry by its path relative to the root and letting IOException reach the caller.
 */
package com.norretix.pos.util

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

object ZipManager {
        @JvmStatic
        fun unzip(zipFilePath: String, targetPath: String) {
            try {
                ZipFile(zipFilePath).use { zip ->
                    val targetDir = File(targetPath).canonicalFile
                    zip.entries().asSequence().forEach { entry ->
                        // Skip entries that would land outside the target directory
                        val outFile = File(targetPath, entry.name).canonicalFile
                        // Both paths are canonical, so "..", "." and symlinks are resolved before
                        // the comparison. With target /data/out, an entry "../x" resolves to
                        // /data/x, which fails both tests and is skipped. The trailing separator
                        // stops a sibling such as /data/out2 from passing the prefix test.
                        if (outFile != targetDir && !outFile.path.startsWith(targetDir.path + File.separator)) {
                            return@forEach
                        }
                        if (entry.isDirectory) {
                            File(targetPath, entry.name).mkdirs()
                        } else {
                            // Parent directories are created here, so a file entry whose
                            // directory entry comes later or is absent still opens.
                            File(targetPath, entry.name).parentFile?.mkdirs()
                            // Each entry's stream and its output file are closed by use, even when
                            // the copy fails.
                            zip.getInputStream(entry).use { input ->
                                FileOutputStream(File(targetPath, entry.name)).use { output ->
                                    input.copyTo(output)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure stops extraction at that point, and files already written stay on
                // disk.
                e.printStackTrace()
            }
        }

            @JvmStatic
            @Throws(IOException::class)
            fun zipFolder(sourceDirPath: String, outputFilePath: String) {
                val sourceDir = File(sourceDirPath)
                // The use block closes the stream, which writes the zip's central directory;
                // without it the output would not be a readable archive.
                ZipOutputStream(BufferedOutputStream(FileOutputStream(outputFilePath))).use { zipOut ->
                    compressDirectoryToZipfile(sourceDir, sourceDir, zipOut)
                }
            }

            @Throws(IOException::class)
            private fun compressDirectoryToZipfile(rootDir: File, sourceDir: File, zipOut: ZipOutputStream) {
                // A null from listFiles, for example on an unreadable path, counts as empty. Empty
                // directories produce no entries at all.
                for (file in sourceDir.listFiles() ?: emptyArray()) {
                    if (file.isDirectory) {
                        compressDirectoryToZipfile(rootDir, file, zipOut)
                    } else {
                        // With root /a and file /a/b/c.txt, the entry is named "b/c.txt", so the
                        // root folder's own name does not appear in the archive.
                        val zipEntry = ZipEntry(file.relativeTo(rootDir).path)
                        zipOut.putNextEntry(zipEntry)
                        FileInputStream(file).use { fis ->
                            fis.copyTo(zipOut)
                        }
                        zipOut.closeEntry()
                    }
                }
            }
}
