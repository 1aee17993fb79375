/*
 * Helpers that extract a zip stream into a directory, read a stream into a byte array, build
 * B8.d_2 resources from a file, and expand data with java.util.zip.Inflater. Most methods borrow a
 * byte[] from BitmapPoolProvider.arrayPool, read in chunks through it, and hand it back with h.
 * Each of these throws an UninitializedPropertyAccessException when arrayPool is unset. The two
 * resource loaders delete their input file and return null on an Exception. readBytes and inflate
 * keep any partial output. Other failures leave as unchecked throws through sneakyThrow.
 */
package app.svga;

import kotlin.jvm.internal.Intrinsics;
import F8.g_2;
import F8.h_2;

import graphics.BitmapPoolProvider;

import L2.f_2;

import b9.i_2;

import ed.b_2;
import ed.j_2;
import ed.r_2;
import ed.u_2;
import ed.v_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import rc.l;
import rc.t;

import t2.m_2;

public final class ZipUtils {
    /**
     * Walks the entries in order and writes each accepted entry's bytes to a file of the same name
     * under outputDir.
     */
    public static void unzip(ByteArrayInputStream in, String outputDir) {
        try {
            ZipInputStream z = new ZipInputStream(in);
            try {
                while (true) {
                    ZipEntry e = z.getNextEntry();
                    // getNextEntry gives null once no entries remain, and this is the only normal
                    // way out of the loop.
                    if (e == null) {
                        z.closeEntry();
                        break;
                    }
                    String pathTar = e.getName();
                    // Names for which l.O matches "../", and then "/", are skipped without reading
                    // their data.
                    if (l.O(pathTar, "../", false)) {
                        continue;
                    }
                    pathTar = e.getName();
                    if (l.O(pathTar, "/", false)) {
                        continue;
                    }
                    File fileZip = new File(outputDir, e.getName());
                    // Both paths are made canonical before t.N compares them. When it returns
                    // false, the IOException leaves the loop and, through the outer catch, ends
                    // the whole extraction. Files written for earlier entries stay in place.
                    String dir = new File(outputDir).getCanonicalPath();
                    String destDirPath = fileZip.getCanonicalPath();
                    if (!t.N(destDirPath, dir, false)) {
                        throw new IOException("Found Zip Path Traversal Vulnerability with ".concat(dir));
                    } else {
                        // ZipInputStream reports end of data at each entry's boundary, so the copy
                        // below covers only the current entry.
                        v_2 source = b_2.d(b_2.o(z));
                        f_2 arrayPool = BitmapPoolProvider.arrayPool;
                        if (arrayPool == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                            throw null;
                        }
                        // This buffer is handed back exactly once. That happens either inside the
                        // write branch after a finished copy, or by the null check after this try
                        // block.
                        byte[] buffer = (byte[]) arrayPool.d(1024, byte[].class);
                        try {
                            boolean exists = fileZip.exists();
                            // Only a missing file or one of length 0 is written. A file already
                            // holding, say, 10 bytes is left as is and the entry's data is not
                            // read.
                            if (exists && fileZip.length() != 0) {
                                // 已存在且非空的文件不再写入
                            } else {
                                u_2 outputStreamSink = b_2.c(b_2.l(fileZip));
                                try {
                                    while (true) {
                                        int length = source.read(buffer);
                                        // A count of 0 or less ends the copy. Each positive count
                                        // is passed to M with offset 0, so exactly that many bytes
                                        // are written.
                                        if (length <= 0) {
                                            break;
                                        }
                                        outputStreamSink.M(0, length, buffer);
                                    }
                                    f_2 arrayPool2 = BitmapPoolProvider.arrayPool;
                                    if (arrayPool2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                                        throw null;
                                    }

                                    arrayPool2.h(buffer);
                                    // Clearing the reference keeps the check after this block from
                                    // handing the same buffer back a second time.
                                    buffer = null;
                                } catch (Throwable ex) {
                                    try {
                                        throw ex;
                                    } finally {
                                        // The sink goes to m_2.h with the throwable here, and with
                                        // null on success below. The catch after that deletes the
                                        // partly written file.
                                        m_2.h(outputStreamSink, ex);
                                    }
                                }
                                m_2.h(outputStreamSink, null);
                            }
                        } catch (Throwable ignored) {
                            // 单个条目写入失败时继续处理下一个条目
                            fileZip.delete();
                        }

                        f_2 arrayPool3 = BitmapPoolProvider.arrayPool;
                        if (arrayPool3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                            throw null;
                        }

                        // buffer is still set when the file was skipped as non-empty or when the
                        // copy threw before the buffer was handed back.
                        if (buffer != null) {
                            arrayPool3.h(buffer);
                        }
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // Any failure outside a single entry's write reaches this point, including the
                    // t.N rejection. z goes to m_2.h with the throwable before the throwable is
                    // rethrown.
                    m_2.h(z, th);
                }
            }
            m_2.h(z, null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Appends inputStream to memoryStream in chunks and returns the array that S builds from it.
     * The buffer is handed back whether or not reading failed.
     */
    public static byte[] readBytes(InputStream inputStream) {
        try {
            j_2 memoryStream = new j_2();
            byte[] array;
            try {
                f_2 arrayPool = BitmapPoolProvider.arrayPool;
                if (arrayPool == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                    throw null;
                }

                byte[] buffer = (byte[]) arrayPool.d(1024, byte[].class);
                try {
                    v_2 source = b_2.d(b_2.o(inputStream));
                    try {
                        while (true) {
                            int r = source.read(buffer);
                            // Same stop rule as in unzip: a count of 0 or less ends reading.
                            if (r <= 0) {
                                break;
                            }
                            memoryStream.b0(buffer, 0, r);
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            m_2.h(source, th);
                        }
                    }
                    m_2.h(source, null);
                } catch (Throwable ignored) {
                    // 读取失败时保留已读到的数据
                }

                f_2 arrayPool2 = BitmapPoolProvider.arrayPool;
                if (arrayPool2 != null) {
                    arrayPool2.h(buffer);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                    throw null;
                }

                // The array is built after the read's try block, so a failed read still returns
                // whatever was appended before the failure.
                array = memoryStream.S(memoryStream.c);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    m_2.h(memoryStream, th);
                }
            }
            m_2.h(memoryStream, null);
            return array;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads all of file, decodes the text with rc.a_2.a into a JSONObject, and wraps that in a new
     * B8.d_2 with a File for filePath and the given size. The file that is read and the path kept
     * in the result are separate arguments.
     */
    public static B8.d_2 loadJsonResource(String filePath, File file, int width, int height) {
        try {
            f_2 arrayPool = BitmapPoolProvider.arrayPool;
            if (arrayPool == null) {
                Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                throw null;
            }

            byte[] buffer = (byte[]) arrayPool.d(1024, byte[].class);
            B8.d_2 resource;
            try {
                try {
                    v_2 source = b_2.d(b_2.n(file));
                    try {
                        j_2 memoryStream = new j_2();
                        try {
                            while (true) {
                                int r = source.read(buffer);
                                // Only -1 ends this loop, unlike the checks for 0 or less
                                // elsewhere. The JSON is parsed only once the whole file is in
                                // memoryStream.
                                if (r == -1) {
                                    JSONObject jSONObject = new JSONObject(memoryStream.z(rc.a_2.a));
                                    resource = new B8.d_2(jSONObject, new File(filePath), width, height);
                                    break;
                                }
                                memoryStream.b0(buffer, 0, r);
                            }
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                m_2.h(memoryStream, th);
                            }
                        }

                        m_2.h(memoryStream, null);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            m_2.h(source, th);
                        }
                    }
                    m_2.h(source, null);
                } catch (Exception ex) {
                    file.delete();
                    return null;
                }
            } finally {
                // This runs on the normal path and on the null-returning path, so the buffer is
                // handed back even after file was deleted.
                f_2 arrayPool2 = BitmapPoolProvider.arrayPool;
                if (arrayPool2 != null) {
                    arrayPool2.h(buffer);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                    throw null;
                }
            }

            return resource;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Decodes file with the adapter h_2.j, reading from an i_2 built on the wrapped stream. It
     * wraps the h_2 result with a File for filePath and the given size in B8.d_2. No pooled buffer
     * is used here.
     */
    public static B8.d_2 decodeResource(String filePath, File file, int width, int height) {
        try {
            B8.d_2 entity;
            try {
                FileInputStream inputStream = new FileInputStream(file);
                try {
                    v_2 ous = b_2.d(b_2.o(inputStream));
                    g_2 adapter = h_2.j;
                    i_2 reader = new i_2(ous);

                    entity = new B8.d_2((h_2) adapter.b(reader), new File(filePath), width, height);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        m_2.h(inputStream, th);
                    }
                }

                m_2.h(inputStream, null);
            } catch (Exception ex) {
                file.delete();
                return null;
            }

            return entity;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Gives all of inputData to a new Inflater at once, then reads the output through ins into
     * outputStream in chunks. A null inputData fails at its length and is rethrown unchecked.
     */
    public static byte[] inflate(byte[] inputData) {
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(inputData, 0, inputData.length);
            j_2 outputStream = new j_2();
            byte[] data;
            try {
                v_2 ins = b_2.d(new r_2(new j_2(), inflater));

                try {
                    f_2 arrayPool = BitmapPoolProvider.arrayPool;
                    if (arrayPool == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                        throw null;
                    }

                    byte[] buffer = (byte[]) arrayPool.d(1024, byte[].class);

                    try {
                        while (true) {
                            int length = ins.read(buffer);
                            if (length <= 0) {
                                break;
                            }
                            outputStream.b0(buffer, 0, length);
                        }
                    } catch (Throwable ignored) {
                        // 解压失败时保留已解压的数据
                    }
                    // end frees the Inflater's native memory. It runs after the loop even if the
                    // loop threw, because that throwable was swallowed.
                    inflater.end();
                    f_2 arrayPool2 = BitmapPoolProvider.arrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.h(buffer);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("arrayPool");
                        throw null;
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        m_2.h(ins, th);
                    }
                }

                m_2.h(ins, null);
                // The array is taken after ins has gone through m_2.h. For truncated or malformed
                // input it holds whatever was inflated before the failure, and no exception is
                // raised.
                data = outputStream.S(outputStream.c);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    m_2.h(outputStream, th);
                }
            }

            m_2.h(outputStream, null);

            return data;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 重新抛出异常而无需声明受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails. Call sites infer T as
        // RuntimeException, which lets checked exceptions such as unzip's IOException pass
        // undeclared. The throw before each call only tells the compiler that control does not
        // continue.
        throw (T) thrown;
    }
}
