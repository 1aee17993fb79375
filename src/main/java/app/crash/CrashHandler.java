/*
 * Gathers unrelated callbacks and helpers into one class whose `kind` field picks the container
 * that `createContainer` builds. Crash reporting reads report files, keeps the valid ones, sorts
 * them and sends up to five. Report entries are either queued directly or throttled by time into
 * static queues held on `o_2`. It also encodes protocol names as length-prefixed bytes and renders
 * Aztec barcodes. It rebuilds HTTP responses after reading their body and picks a Dynamite module
 * by version. Many interface methods are no-ops or return fixed values.
 */
package app.crash;

import sdk.AppContextHolder;
import sdk.ShellRunner;

import app.load.cache.MessageDigester;
import com.google.android.gms.dynamite.DynamiteModule;

import app.util.CollectionSizes;
import app.util.CollectionUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import com.bumptech.glide.load.resource.bitmap.MediaInitializer;
import androidx.media3.exoplayer.source.SampleStream;

import config.AccessTokenStore;
import config.AppConfig;
import config.ConfigEntry;
import settings.ConfigHolder;
import config.CrashFileFilter;
import config.CrashGate;

import androidx.preference.Preference.SummaryProvider;

import com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks;

import listeners.CrashListener;
import listeners.MutableCollectionMapper;

import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ExtractorOutput;

import activity.ActivityCallback;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.R;

import app.async.ValueConsumer;
import app.async.ValueProvider;
import app.chat.ResultCallback;
import androidx.media3.exoplayer.FormatHolder;
import app.core.AppServiceLocator;
import androidx.media3.decoder.DecoderInputBuffer;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.LoginUserBean;
import com.obdarel.sdk.pri_mini.G_2;
import com.obdarel.sdk.pri_mini.O0_2;
import com.obdarel.sdk.pri_mini.c0_2;
import com.obdarel.sdk.pri_mini.o_2;

import kotlin.ranges.IntProgressionIterator;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.ranges.RangesKt;

import org.json.JSONArray;

import com.obdarel.sdk.pri_mini.ParseResult;

import net.ellazo.ApiService;

import topic.bus.EventBus2;

import instrument.CrashReportInfo;
import sorting.CrashTimeComparator;
import callbacks.ReportCallback;
import functional.LambdaComparator;
import helpers.MathStrings;
import com.google.zxing.aztec.encoder.AztecUtils.AztecState;
import com.google.zxing.aztec.encoder.AztecUtils;
import com.google.zxing.aztec.encoder.HighLevelEncoder;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import barcode.BarcodeWriter;
import com.google.zxing.EncodeHintType;
import okio.Buffer;
import okhttp3.Interceptor.Chain;
import util.JsonUtils;
import com.bumptech.glide.ErrorHandler;
import app.crash.ReportFiles;

public final class CrashHandler implements MediaInitializer, ActivityCallback, ValueProvider, ResultCallback, SampleStream, SummaryProvider, VersionPolicy, DecodeCallbacks, CrashListener, ExtractorOutput, ApiService, G_2, ValueConsumer, BarcodeWriter {
    public static CrashHandler instance;
    /**
     * Selector read only by createContainer: 18 yields a new ArrayList, and any other value yields
     * a new MutableCollectionMapper(true).
     */
    public final int kind;

    public CrashHandler(int i) {
        this.kind = i;
    }

    /**
     * Runs only when CrashGate allows it. Each matching file is parsed, invalid reports are
     * dropped, the rest are sorted and the first five go out under the "crash_reports" key.
     */
    public static void uploadCrashReports() {
        if (CrashGate.isDisabled()) {
            return;
        }
        File crashDir = ReportFiles.getReportDir();
        File[] listFiles = null;
        if (crashDir != null) {
            listFiles = crashDir.listFiles(new CrashFileFilter(1));
        }
        File[] files = listFiles;
        // File.listFiles returns null when the directory is missing or unreadable, so the null
        // case becomes an empty array. The method then still calls sendReports, with an empty
        // JSONArray.
        if (listFiles == null) {
            files = new File[0];
        }
        ArrayList reports = new ArrayList(files.length);
        int length = files.length;
        int i = 0;
        while (i < length) {
            File file = files[i];
            i++;
            reports.add(AppServiceLocator.parseReportFile(file));
        }
        // Only reports whose isValid() returns true reach sorting and sending.
        ArrayList validReports = new ArrayList();
        for (Object report : reports) {
            CrashReportInfo crashReportInfo = (CrashReportInfo) report;
            if (crashReportInfo.isValid()) {
                validReports.add(report);
            }
        }
        // The comparator decides which reports count as the first five. ReportCallback receives
        // the whole sorted list, not only the sent slice. With 8 valid reports, indices 0 to 4 are
        // sent and the callback still holds all 8.
        final List<CrashReportInfo> sortedReports = CollectionUtils.sortWith(new CrashTimeComparator(5), validReports);
        JSONArray reportArray = new JSONArray();
        // at most the first five reports are sent
        Iterator<Integer> it = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
        // until(0, n) yields 0 to n-1, so an empty list puts nothing. The cast to
        // IntProgressionIterator gives access to nextInt for primitive ints.
        while (((IntProgressionIterator) it).hasNext()) {
            reportArray.put(sortedReports.get(((IntProgressionIterator) it).nextInt()));
        }
        ReportFiles.sendReports("crash_reports", reportArray, new ReportCallback(sortedReports, 1));
    }

    @Override
    public Object createContainer() {
        // Each call builds a fresh container, so callers never share one.
        switch (this.kind) {
            case 18:
                return new ArrayList<>();
            default:
                return new MutableCollectionMapper(true);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onActivity(Activity activity) {
    }

    /**
     * Entries whose b is 2 or 3 skip every check and go to the o_2.b queue, even when c is null.
     * Any other entry needs a non-null c to be queued.
     */
    public static void dispatch(O0_2 reportEntry) {
        int index = reportEntry.b;
        c0_2 sessionInfo = null;
        if (index == 2 || index == 3) {
            ParseResult blockedQueue = o_2.b;
            synchronized (blockedQueue) {
                blockedQueue.add(reportEntry);
            }
            return;
        }
        if (reportEntry.c != null) {
            sessionInfo = reportEntry.c;
        }
        if (sessionInfo == null) {
            return;
        }
        // entries arriving within a second of the previous one are dropped
        long abs = Math.abs(sessionInfo.b - o_2.d);
        o_2.d = System.currentTimeMillis();
        if (abs < 1000) {
            return;
        }
        ParseResult recentQueue = o_2.a;
        // The add runs under the queue's own monitor, so code that locks the same object sees the
        // queue whole.
        synchronized (recentQueue) {
            recentQueue.add(reportEntry);
        }
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        CharSequence summary;
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty treats null as empty, so an unset value and an empty string both show
        // the not_set resource text.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            summary = editTextPreference.getContext().getString(R.string.not_set);
        } else {
            summary = editTextPreference.getText();
        }
        return summary;
    }

    /**
     * Drops HTTP_1_0 and maps the rest to Protocol.toString() names, for example HTTP_1_1 and
     * HTTP_2 become "http/1.1" and "h2". Input order is kept.
     */
    public static ArrayList toProtocolNames(List protocols) {
        ArrayList supported = new ArrayList();
        for (Object protocol : protocols) {
            if (((Protocol) protocol) != Protocol.HTTP_1_0) {
                supported.add(protocol);
            }
        }
        ArrayList names = new ArrayList(CollectionSizes.capacityOf(supported, 10));
        Iterator it = supported.iterator();
        while (it.hasNext()) {
            names.add(((Protocol) it.next()).toString());
        }
        return names;
    }

    /**
     * Each name is written as one length byte followed by its UTF-8 bytes. For [HTTP_1_1, HTTP_2]
     * this gives 8, "http/1.1", 2, "h2", which is 12 bytes. readByteArray drains the buffer into
     * the returned array.
     */
    public static byte[] encodeProtocols(List protocols) {
        Buffer protocolBuffer = new Buffer();
        Iterator it = toProtocolNames(protocols).iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            protocolBuffer.writeByte(name.length());
            protocolBuffer.writeUtf8(name);
        }
        return protocolBuffer.readByteArray();
    }

    /**
     * Maps the token to a fixed placeholder in the shared AccessTokenStore.tokens map. Putting the
     * same token twice just rewrites the same value.
     */
    public synchronized void maskAccessToken(String original) {
        AccessTokenStore.tokens.put(original, "ACCESS_TOKEN_REMOVED");
    }

    public static boolean isDalvik() {
        // Calling equals on the literal makes a missing property return false instead of throwing.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Both tag and string are ignored here and in applyBehavior; only behavior reaches
     * AppContextHolder.
     */
    public static void logBehavior(ShellRunner behavior, String tag, String string) {
        applyBehavior(behavior, tag, string);
    }

    public static void applyBehavior(ShellRunner behavior, String tag, String string) {
        AppContextHolder.apply(behavior);
    }

    @Override
    public void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        // The source must be a ByteBuffer, or the cast throws ClassCastException.
        ByteBuffer byteBuffer = (ByteBuffer) source;
        mediaMetadataRetriever.setDataSource(MediaInitializer.byteBufferDataSource(byteBuffer));
    }

    /**
     * Enables INCLUDE_ACCESS_TOKENS before registering the token for masking. The nested
     * synchronized call reuses the lock this thread already holds on this instance.
     */
    public synchronized void setAccessToken(String accessToken) {
        AppContextHolder.apply(ShellRunner.INCLUDE_ACCESS_TOKENS);
        maskAccessToken(accessToken);
    }

    @Override
    public void onError(Throwable error) {
        ErrorHandler.handle(error);
    }

    @Override
    public BitMatrix encodeAztec(String contents, int format, EnumMap hints) {
        // Hint values are read through toString(), so a hint may hold a String or any object whose
        // text parses. ISO-8859-1 applies when no CHARACTER_SET hint is present.
        Charset charset = StandardCharsets.ISO_8859_1;
        EncodeHintType charsetHint = EncodeHintType.CHARACTER_SET;
        if (hints.containsKey(charsetHint)) {
            charset = Charset.forName(hints.get(charsetHint).toString());
        }
        EncodeHintType eccHint = EncodeHintType.ERROR_CORRECTION;
        // ECC percent defaults to 33. A layer count of 0 means choose automatically, and a
        // negative count requests a compact symbol (see below).
        int eccPercent = hints.containsKey(eccHint) ? Integer.parseInt(hints.get(eccHint).toString()) : 33;
        EncodeHintType layersHint = EncodeHintType.AZTEC_LAYERS;
        int userLayers = hints.containsKey(layersHint) ? Integer.parseInt(hints.get(layersHint).toString()) : 0;
        // Hints are parsed first, so a non-numeric ECC or layers hint throws NumberFormatException
        // before the format is checked.
        if (format != 1) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(com.google.zxing.BarcodeFormat.values()[format - 1].name()));
        }
        byte[] bytes = contents.getBytes(charset);
        HighLevelEncoder highLevelEncoder = new HighLevelEncoder(bytes);
        // The search starts from one INITIAL state. Each input position then expands every
        // surviving state into its possible next encodings.
        List states = Collections.singletonList(AztecState.INITIAL);
        int index = 0;
        byte[] input;
        while (true) {
            input = AztecUtils.text(highLevelEncoder);
            if (index >= input.length) {
                break;
            }
            int nextIndex = index + 1;
            // Past the end the next byte is 0, so the last character can never start a pair.
            byte nextByte = nextIndex < input.length ? input[nextIndex] : 0;
            byte current = input[index];
            // two-character pairs: CR LF, ". ", ", " and ": "
            int pairCode = 0;
            if (current == 13) {
                if (nextByte == 10) {
                    pairCode = 2;
                }
            } else if (current == 44) {
                if (nextByte == 32) {
                    pairCode = 4;
                }
            } else if (current == 46) {
                if (nextByte == 32) {
                    pairCode = 3;
                }
            } else if (current == 58 && nextByte == 32) {
                pairCode = 5;
            }
            // For a pair, each state may latch to mode 4, shift to mode 4 when not already in it,
            // or extend an open binary shift by both bytes. For ". " and ", " it may also use two
            // mode-2 codes. For pairCode 3 those codes are 13 and then 1.
            if (pairCode > 0) {
                LinkedList pairStates = new LinkedList();
                for (Object candidate : states) {
                    AztecState state = (AztecState) candidate;
                    AztecState ended = state.endBinaryShift(index);
                    pairStates.add(ended.latchAndAppend(4, pairCode));
                    if (state.mode != 4) {
                        pairStates.add(ended.shiftAndAppend(4, pairCode));
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        pairStates.add(ended.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1));
                    }
                    if (state.binaryShiftByteCount > 0) {
                        pairStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex));
                    }
                }
                states = AztecUtils.simplify(pairStates);
                // index jumps to the second byte of the pair, and the increment below moves past
                // it, so a pair consumes two input bytes.
                index = nextIndex;
            } else {
                // A mode that already holds the character keeps only its own and mode-2 latches.
                // Shifts are tried only when the current mode lacks the character and SHIFT_TABLE
                // allows it. endBinaryShift is computed once per state, on the first mode that has
                // a code.
                LinkedList charStates = new LinkedList();
                for (Object candidate : states) {
                    AztecState state = (AztecState) candidate;
                    char ch = (char) (input[index] & 255);
                    int[][] charTable = AztecUtils.CHAR_MAP;
                    boolean inCurrentMode = charTable[state.mode][ch] > 0;
                    AztecState ended = null;
                    for (int mode = 0; mode <= 4; mode++) {
                        int charCode = charTable[mode][ch];
                        if (charCode > 0) {
                            if (ended == null) {
                                ended = state.endBinaryShift(index);
                            }
                            if (!inCurrentMode || mode == state.mode || mode == 2) {
                                charStates.add(ended.latchAndAppend(mode, charCode));
                            }
                            if (!inCurrentMode && AztecUtils.SHIFT_TABLE[state.mode][mode] >= 0) {
                                charStates.add(ended.shiftAndAppend(mode, charCode));
                            }
                        }
                    }
                    // A binary-shift path stays open whenever one is already running, or when the
                    // current mode has no code for the character.
                    if (state.binaryShiftByteCount > 0 || charTable[state.mode][ch] == 0) {
                        charStates.add(state.addBinaryShiftChar(index));
                    }
                }
                states = AztecUtils.simplify(charStates);
            }
            index++;
        }
        // The winning state is the one LambdaComparator(12) ranks lowest among the simplified
        // candidates.
        AztecState bestState = (AztecState) Collections.min(states, new LambdaComparator(12));
        LinkedList tokens = new LinkedList();
        // Tokens link backward through previous, so addFirst rebuilds them in forward order.
        for (Object token = AztecUtils.token(bestState.endBinaryShift(input.length)); token != null; token = AztecUtils.previous(token)) {
            tokens.addFirst(token);
        }
        BitArray bitArray = new BitArray();
        Iterator tokenIterator = tokens.iterator();
        while (tokenIterator.hasNext()) {
            AztecUtils.appendTo(tokenIterator.next(), bitArray, input);
        }
        int dataBits = bitArray.getSize();
        // totalBits is the data bits plus the correction bits, and it is the size every candidate
        // symbol is tested against.
        int eccBits = MathStrings.eccBits(dataBits, eccPercent, 100, 11);
        int totalBits = dataBits + eccBits;
        int[] wordSizes = AztecUtils.WORD_SIZE;
        boolean compact;
        int layers;
        int totalBitsInLayer;
        int wordSize;
        BitArray stuffedBits;
        // choose the smallest symbol that fits, or check the user-given layer count
        found: {
            if (userLayers == 0) {
                wordSize = 0;
                stuffedBits = null;
                // Candidates 0 to 3 are compact symbols with 1 to 4 layers; candidates 4 to 32 are
                // full symbols with that many layers. Capacity is (88 or 112 plus 16 per layer)
                // times the layers. Compact 1 layer gives (88+16)*1 = 104 bits, and full 4 layers
                // gives (112+64)*4 = 704 bits.
                for (int candidate = 0; candidate <= 32; candidate++) {
                    compact = candidate <= 3;
                    layers = compact ? candidate + 1 : candidate;
                    totalBitsInLayer = ((compact ? 88 : 112) + (layers << 4)) * layers;
                    if (totalBits <= totalBitsInLayer) {
                        // Stuffing is redone only when the word size changes, because the stuffed
                        // result depends only on the word size.
                        if (stuffedBits == null || wordSize != wordSizes[layers]) {
                            wordSize = wordSizes[layers];
                            stuffedBits = AztecUtils.stuff(bitArray, wordSize);
                        }
                        // Usable space is capacity rounded down to whole words. A compact
                        // candidate also fails if the stuffed data exceeds 64 words.
                        int usableBits = totalBitsInLayer - totalBitsInLayer % wordSize;
                        if ((!compact || stuffedBits.getSize() <= wordSize << 6) && stuffedBits.getSize() + eccBits <= usableBits) {
                            break found;
                        }
                    }
                }
                throw new IllegalArgumentException("Data too large for an Aztec code");
            }
            // A negative value selects compact, with its magnitude as the layer count, so -3 means
            // compact with 3 layers. Compact allows at most 4 layers and full at most 32.
            compact = userLayers < 0;
            layers = Math.abs(userLayers);
            if (layers > (compact ? 4 : 32)) {
                throw new IllegalArgumentException(MathStrings.describe(userLayers, "Illegal value ", " for layers"));
            }
            totalBitsInLayer = ((compact ? 88 : 112) + (layers << 4)) * layers;
            wordSize = wordSizes[layers];
            int usableBits = totalBitsInLayer - totalBitsInLayer % wordSize;
            stuffedBits = AztecUtils.stuff(bitArray, wordSize);
            int stuffedSize = stuffedBits.getSize();
            if (eccBits + stuffedSize > usableBits) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
            if (compact && stuffedSize > wordSize << 6) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
        }
        // Correction words are appended until the message fills totalBitsInLayer.
        // messageSizeInWords counts only the data words.
        BitArray messageBits = AztecUtils.appendCorrection(stuffedBits, totalBitsInLayer, wordSize);
        int messageSizeInWords = stuffedBits.getSize() / wordSize;
        BitArray modeMessage = new BitArray();
        int modeMessageBits;
        // Compact stores layers-1 in 2 bits and words-1 in 6 bits, then pads with check words to
        // 28 bits. Full uses 5 and 11 bits, padded to 40. Compact with 2 layers and 10 words
        // stores 1 and 9.
        if (compact) {
            modeMessage.appendBits(layers - 1, 2);
            modeMessage.appendBits(messageSizeInWords - 1, 6);
            modeMessageBits = 28;
        } else {
            modeMessage.appendBits(layers - 1, 5);
            modeMessage.appendBits(messageSizeInWords - 1, 11);
            modeMessageBits = 40;
        }
        BitArray modeMessageWithEcc = AztecUtils.appendCorrection(modeMessage, modeMessageBits, 4);
        // Size before grid lines is 11 or 14 plus 4 per layer: compact with 1 layer gives 15, full
        // with 4 layers gives 30.
        int baseMatrixSize = (compact ? 11 : 14) + (layers << 2);
        int[] alignmentMap = new int[baseMatrixSize];
        int matrixSize;
        if (compact) {
            for (int k = 0; k < baseMatrixSize; k++) {
                alignmentMap[k] = k;
            }
            matrixSize = baseMatrixSize;
        } else {
            // full symbols get a reference grid line every 15 modules
            int half = baseMatrixSize / 2;
            // alignmentMap turns a base coordinate into a matrix coordinate, skipping the center
            // line and every grid line. For base 30: half 15, matrixSize 31, middle 15. Then
            // map[14] is 14 and map[15] is 16, so column 15 is skipped.
            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1);
            int middle = matrixSize / 2;
            for (int k = 0; k < half; k++) {
                int offset = k / 15 + k;
                alignmentMap[half - k - 1] = middle - offset - 1;
                alignmentMap[half + k] = offset + middle + 1;
            }
        }
        BitMatrix matrix = new BitMatrix(matrixSize, matrixSize);
        int rowOffset = 0;
        // Layer 0 is outermost. Each layer fills four sides two modules thick. Each side takes
        // 2*rowSize bits, at offsets 0, 2, 4 and 6 times rowSize, so one layer uses 8*rowSize
        // bits. The outermost of 4 full layers has rowSize 28 and uses 224 bits.
        for (int layer = 0; layer < layers; layer++) {
            int rowSize = ((layers - layer) << 2) + (compact ? 9 : 12);
            for (int column = 0; column < rowSize; column++) {
                int columnOffset = column << 1;
                for (int bit = 0; bit < 2; bit++) {
                    if (messageBits.get(rowOffset + columnOffset + bit)) {
                        int start = layer << 1;
                        matrix.set(alignmentMap[start + bit], alignmentMap[start + column]);
                    }
                    if (messageBits.get((rowSize << 1) + rowOffset + columnOffset + bit)) {
                        int start = layer << 1;
                        matrix.set(alignmentMap[start + column], alignmentMap[baseMatrixSize - 1 - start - bit]);
                    }
                    if (messageBits.get((rowSize << 2) + rowOffset + columnOffset + bit)) {
                        int end = baseMatrixSize - 1 - (layer << 1);
                        matrix.set(alignmentMap[end - bit], alignmentMap[end - column]);
                    }
                    if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + bit)) {
                        int start = layer << 1;
                        matrix.set(alignmentMap[baseMatrixSize - 1 - start - column], alignmentMap[start + bit]);
                    }
                }
            }
            rowOffset += rowSize << 3;
        }
        // Mode-message bits ring the bullseye: 7 per side at distance 5 for compact, 10 per side
        // at distance 7 for full. The third and fourth sides read their bits in reverse. In full
        // symbols k/5 skips the center module, so k=5 lands at center+1.
        int center = matrixSize / 2;
        int k = 0;
        if (compact) {
            for (; k < 7; k++) {
                int offset = center - 3 + k;
                if (modeMessageWithEcc.get(k)) {
                    matrix.set(offset, center - 5);
                }
                if (modeMessageWithEcc.get(k + 7)) {
                    matrix.set(center + 5, offset);
                }
                if (modeMessageWithEcc.get(20 - k)) {
                    matrix.set(offset, center + 5);
                }
                if (modeMessageWithEcc.get(27 - k)) {
                    matrix.set(center - 5, offset);
                }
            }
        } else {
            for (; k < 10; k++) {
                int offset = k / 5 + (center - 5 + k);
                if (modeMessageWithEcc.get(k)) {
                    matrix.set(offset, center - 7);
                }
                if (modeMessageWithEcc.get(k + 10)) {
                    matrix.set(center + 7, offset);
                }
                if (modeMessageWithEcc.get(29 - k)) {
                    matrix.set(offset, center + 7);
                }
                if (modeMessageWithEcc.get(39 - k)) {
                    matrix.set(center - 7, offset);
                }
            }
        }
        if (compact) {
            AztecUtils.drawBullseye(matrix, center, 5);
        } else {
            AztecUtils.drawBullseye(matrix, center, 7);
            // Grid lines are dotted on alternate modules at center plus or minus multiples of 16.
            // step counts in base coordinates (15 apart) and distance in matrix coordinates, since
            // each gap includes one grid line. With base 30 the limit is 14, so only the center
            // lines are drawn.
            int step = 0;
            int distance = 0;
            while (step < baseMatrixSize / 2 - 1) {
                for (int position = center & 1; position < matrixSize; position += 2) {
                    int low = center - distance;
                    matrix.set(low, position);
                    int high = center + distance;
                    matrix.set(high, position);
                    matrix.set(position, low);
                    matrix.set(position, high);
                }
                step += 15;
                distance += 16;
            }
        }
        // scale the symbol up to at least 200 x 200
        int width = matrix.getWidth();
        int outputWidth = Math.max(200, width);
        int height = matrix.getHeight();
        int outputHeight = Math.max(200, height);
        // The scale is a whole number, and the leftover space is split evenly as padding. A
        // 31-wide symbol gives multiple 6 and padding (200-186)/2 = 7. Anything wider than 200
        // keeps multiple 1 and no padding.
        int multiple = Math.min(outputWidth / width, outputHeight / height);
        int leftPadding = (outputWidth - (width * multiple)) / 2;
        int topPadding = (outputHeight - (height * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        int outputY = topPadding;
        while (inputY < height) {
            int inputX = 0;
            int outputX = leftPadding;
            while (inputX < width) {
                // Each dark input module becomes a multiple-by-multiple block at the scaled
                // position.
                if (matrix.get(inputX, inputY)) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a LoginUserBean, or the cast throws. Then the cache-refresh topic is
        // posted with 0L.
        LoginUserBean loginUserBean = (LoginUserBean) result;
        EventBus2.postToTopic(0L, "UPDATE_USER_INFO_FROM_CACHE");
    }

    @Override
    public Response fetchPage(Response response, Chain chain) {
        ResponseBody body = response.body();
        ResponseBody newBody = null;
        String content = null;
        try {
            // Unsuccessful responses and those without a body are returned unchanged. A JSON parse
            // failure is caught and printed, and the read content is still used for the rebuilt
            // body.
            if (response.isSuccessful() && body != null) {
                content = body.string();
                if (!TextUtils.isEmpty(content)) {
                    ApiResponse apiResponse = (ApiResponse) JsonUtils.fromJson(content, ApiResponse.class);
                }
            } else {
                content = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the body was consumed above, so the response is rebuilt with a fresh copy
        if (content != null) {
            newBody = ResponseBody.create(body.contentType(), content);
        }
        // newBody is set only when content was read, so an exception from body.string() leaves the
        // response as it was passed in.
        if (newBody != null) {
            Response.Builder builder = response.newBuilder();
            builder.body(newBody);
            response = builder.build();
        }
        return response;
    }

    @Override
    public void maybeThrowError() {
    }

    /**
     * Always reports zero samples skipped, whatever amount is requested.
     */
    @Override
    public int skipData(long amount) {
        return 0;
    }

    @Override
    public void accept(Object value) {
        ((List) value).clear();
    }

    /**
     * Synchronized on this instance. A null entry from ConfigHolder.load yields a fresh default
     * config from AppConfig.defaults.create().
     */
    public synchronized AppConfig getCurrentConfig() {
        ConfigHolder configHolder = ConfigHolder.instance;
        Context appContext = AppContextHolder.getAppContext();
        ConfigEntry entry = ConfigHolder.load(appContext);
        if (entry == null) {
            return AppConfig.defaults.create();
        }
        return entry.config;
    }

    @Override
    public Request loadList(Request request, Chain chain) {
        // Returns a rebuilt copy of the request with the same contents; the chain is not used.
        return request.newBuilder().build();
    }

    @Override
    public void onDecodeComplete(BitmapPool holder, Bitmap bitmap) {
    }

    @Override
    public TrackOutput track(int id, int type) {
        // Each call returns a new discarding output, so samples for every track are thrown away.
        return new DiscardingTrackOutput();
    }

    @Override
    public void endTracks() {
    }

    @Override
    public void onObtainBounds() {
    }

    @Override
    public Object get() {
        try {
            // Each call wraps a new SHA-256 digest, so callers never share digest state. SHA-256
            // is a standard algorithm, so the catch only rethrows unchecked.
            return new MessageDigester(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public VersionPolicy.SelectionResult selectModule(Context context, String moduleId, VersionPolicy.IVersions versionReader) throws DynamiteModule.LoadingException {
        VersionPolicy.SelectionResult rangeResult = new VersionPolicy.SelectionResult();
        rangeResult.localVersion = versionReader.zza(context, moduleId);
        int remoteVersion = versionReader.zzb(context, moduleId, true);
        rangeResult.remoteVersion = remoteVersion;
        int localVersion = rangeResult.localVersion;
        int selection = 1;
        // Selection is 0 when both versions are 0, and -1 when local is at least remote, so ties
        // go local. Otherwise it is 1: local 3 and remote 5 gives 1, while local 5 and remote 5
        // gives -1.
        if (localVersion == 0 && remoteVersion == 0) {
            selection = 0;
        } else if (localVersion >= remoteVersion) {
            selection = -1;
        }
        rangeResult.selection = selection;
        return rangeResult;
    }

    @Override
    public int readData(FormatHolder constraintWidget, DecoderInputBuffer nextValueFor, int flags) {
        // Flag 4 marks the buffer as end of stream and -4 reports that a buffer was read, so every
        // read ends the stream at once.
        nextValueFor.setFlags(4);
        return -4;
    }

    @Override
    public boolean check() {
        return true;
    }

    @Override
    public void initializeExtractor(MediaExtractor mediaExtractor, Object source) throws IOException {
        // Same as initializeRetriever: the source must be a ByteBuffer and is wrapped as a media
        // data source.
        ByteBuffer byteBuffer = (ByteBuffer) source;
        mediaExtractor.setDataSource(MediaInitializer.byteBufferDataSource(byteBuffer));
    }

    @Override
    public void seekMap(SeekMap statusObserver) {
    }
}
