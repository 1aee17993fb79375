/*
 * Rebuilds objects from a Parcel for thirty types: kinds 0 to 28, plus a default that covers every
 * other kind number. Kinds 0 and 12 read untagged values in a fixed order. Kinds 1–4, 8–11, 13, 14
 * and 20–22 hand the parcel to the type's own constructor. All other kinds read a tagged layout
 * through ParcelReader: a header yields the end position, then each field starts with an int
 * header whose low 16 bits give its id, and ids that are not recognised are skipped.
 * createFromParcel and newArray switch on the same kind, so one instance serves one type for both
 * objects and arrays.
 */
package app.indexing;

import app.state.StoredEntry;
import app.state.StoredRecord;
import app.state.StoredSnapshot;
import app.state.StoredState;

import app.graph.GraphContext;
import app.graph.GraphItem;
import app.graph.GraphLayer;
import app.graph.GraphMetadata;
import app.graph.GraphSelection;
import app.graph.GraphState;
import app.graph.ParcelFileDescriptorWrapper;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.yzion.baselib.utils.ImageFile;

import java.util.ArrayList;
import java.util.HashSet;

import app.lifecycle.ParcelReader;
import app.accounts.AccountEvent;
import app.accounts.AccountEventsRequest;
import app.accounts.AccountEventsResponse;
import app.parsing.ParcelParseException;
import app.results.ParcelledRequest;
import app.results.ParcelledResult;
import app.results.ParcelledState;
import app.signin.AdditionalOptions;
import app.signin.AuthorizationOutcome;
import app.signin.HintIntentRequest;
import app.signin.PrimaryOptions;
import app.signin.SecondaryOptions;
import app.signin.SignInIntentRequest;
import app.signin.SignInIntentResult;
import app.signin.SignInRequest;
import app.signin.TokenRequestOptions;
import app.transfer.TransferFlags;
import app.transfer.TransferPayload;
import app.transfer.TransferRecord;
import app.transfer.TransferRecordList;
import app.transfer.TransferStringLists;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * The kind is not checked. Any value outside 0–28 falls to the default branches, which build
     * TokenRequestOptions.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Every branch returns a new object and advances the parcel's read position past the data it
     * consumed. A field id that appears twice keeps only its last value, and a missing field keeps
     * its default of 0, false or null.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads two strings and then an int, with no tags or lengths. The writer
                // must emit them in exactly this order, or the values shift into the wrong fields.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ImageFile(parcel.readString(), parcel.readString(), parcel.readInt());
            case 1:
                // Kinds 1–4 leave all reading, and any null check, to the type's Parcel
                // constructor.
                return new StoredState(parcel);
            case 2:
                return new StoredRecord(parcel);
            case 3:
                return new StoredEntry(parcel);
            case 4:
                return new StoredSnapshot(parcel);
            case 5: {
                // readHeader returns the position where this object's data ends. Fields are read
                // until the parcel position reaches it.
                int end = ParcelReader.readHeader(parcel);
                String name = null;
                String details = null;
                long id = 0;
                int version = 0;
                int type = 0;
                int index = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id, while the
                    // whole header is still passed to the reader. For example, header 0x00040002
                    // has id 2, so readLong handles it.
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            id = ParcelReader.readLong(header, parcel);
                            break;
                        case 3:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            type = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            index = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            details = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            // Ids other than 1–6 are skipped rather than rejected, so extra fields
                            // in the parcel do not stop the object being built.
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The constructor takes the values in a different order from their ids: version
                // (1), name (3), type (4), id (2), details (6), index (5).
                return new AccountEvent(version, name, type, id, details, index);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                int index = 0;
                int version = 0;
                String name = null;
                Account account = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The nested tests act as a switch. Id 1 is version, 2 is index, 3 is name, 4
                    // is an Account read through Account.CREATOR, and any other id is skipped.
                    if (field != 1) {
                        if (field != 2) {
                            if (field == 3) {
                                name = ParcelReader.readString(header, parcel);
                            } else if (field != 4) {
                                ParcelReader.skipField(header, parcel);
                            } else {
                                account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            }
                        } else {
                            index = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new AccountEventsRequest(version, index, name, account);
            }
            // Kind 7 holds a version (id 1) and a typed list of AccountEvent (id 2). If id 2 never
            // appears, events stays null rather than an empty list.
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                int version = 0;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipField(header, parcel);
                        } else {
                            events = ParcelReader.readTypedList(parcel, header, AccountEvent.CREATOR);
                        }
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new AccountEventsResponse(version, events);
            }
            case 8:
                // Kinds 8–11, 13 and 14 reject a null parcel under the name "source" before the
                // type's constructor reads it.
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new GraphContext(parcel);
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new GraphState(parcel);
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new GraphSelection(parcel);
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new GraphLayer(parcel);
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads three ints and then four strings in fixed order. The last three
                // constructor arguments are always null, null and false, so those values never
                // come from the parcel.
                return new GraphItem(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new ParcelFileDescriptorWrapper(parcel);
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new GraphMetadata(parcel);
            case 15: {
                // Kind 15, like kinds 17 and 18, also records which known ids were present, so the
                // object can tell an absent field from one holding a default.
                int end = ParcelReader.readHeader(parcel);
                // Records which field ids were present in the parcel.
                HashSet indicators = new HashSet();
                int version = 0;
                int status = 0;
                ArrayList records = null;
                TransferStringLists lists = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // fieldId steps through the id being tested. An unknown id hits continue
                    // before the add, so indicators only ever holds 1–4. For example, a parcel
                    // with ids 1 and 3 gives {1, 3}, and records and lists stay null.
                    int fieldId = 1;
                    if (field != 1) {
                        fieldId = 2;
                        if (field != 2) {
                            fieldId = 3;
                            if (field != 3) {
                                fieldId = 4;
                                if (field != 4) {
                                    ParcelReader.skipField(header, parcel);
                                    continue;
                                }
                                lists = (TransferStringLists) ParcelReader.readParcelable(parcel, header, TransferStringLists.CREATOR);
                            } else {
                                status = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            records = ParcelReader.readTypedList(parcel, header, TransferRecord.CREATOR);
                        }
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                    // A repeated id is stored once, because indicators is a set, while its value
                    // is overwritten by the later read.
                    indicators.add(fieldId);
                }
                // The loop exits once the position reaches or passes end. So a position other than
                // end means the last field read ran past this object's bounds, and
                // ParcelParseException is thrown carrying the parcel.
                if (parcel.dataPosition() != end) {
                    throw new ParcelParseException(h.e_2.k(end, "Overread allowed size end="), parcel);
                }
                return new TransferRecordList(indicators, version, records, status, lists);
            }
            case 16: {
                // Kind 16 holds a version (id 1) and five lists (ids 2–6), each read with
                // readList. The constructor takes them in id order.
                int end = ParcelReader.readHeader(parcel);
                ArrayList firstList = null;
                ArrayList secondList = null;
                ArrayList thirdList = null;
                ArrayList fourthList = null;
                ArrayList fifthList = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            firstList = ParcelReader.readList(header, parcel);
                            break;
                        case 3:
                            secondList = ParcelReader.readList(header, parcel);
                            break;
                        case 4:
                            thirdList = ParcelReader.readList(header, parcel);
                            break;
                        case 5:
                            fourthList = ParcelReader.readList(header, parcel);
                            break;
                        case 6:
                            fifthList = ParcelReader.readList(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new TransferStringLists(version, firstList, secondList, thirdList, fourthList, fifthList);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                // Tracks ids 1–5 the same way as kind 15. An unknown id continues before being
                // recorded.
                HashSet indicators = new HashSet();
                int version = 0;
                TransferPayload payload = null;
                String label = null;
                String value = null;
                String extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    int fieldId = 1;
                    if (field != 1) {
                        fieldId = 2;
                        if (field != 2) {
                            fieldId = 3;
                            if (field != 3) {
                                fieldId = 4;
                                if (field != 4) {
                                    fieldId = 5;
                                    if (field != 5) {
                                        ParcelReader.skipField(header, parcel);
                                        continue;
                                    }
                                    extra = ParcelReader.readString(header, parcel);
                                } else {
                                    value = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                label = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            // The payload is read through TransferPayload.CREATOR, so its layout
                            // is whatever that creator expects.
                            payload = (TransferPayload) ParcelReader.readParcelable(parcel, header, TransferPayload.CREATOR);
                        }
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                    indicators.add(fieldId);
                }
                // Same bound check as kind 15: a position past end after the loop throws
                // ParcelParseException.
                if (parcel.dataPosition() != end) {
                    throw new ParcelParseException(h.e_2.k(end, "Overread allowed size end="), parcel);
                }
                return new TransferRecord(indicators, version, payload, label, value, extra);
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                HashSet indicators = new HashSet();
                int version = 0;
                int status = 0;
                String name = null;
                byte[] bytes = null;
                PendingIntent pendingIntent = null;
                TransferFlags flags = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // fieldId starts at 4, so case 4 (the byte array) records 4 without setting
                    // it. Every other known case sets its own id. The default branch uses
                    // continue, so skipped ids are never recorded.
                    int fieldId = 4;
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            fieldId = 1;
                            break;
                        case 2:
                            fieldId = 2;
                            name = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            status = ParcelReader.readInt(header, parcel);
                            fieldId = 3;
                            break;
                        case 4:
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 5:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            fieldId = 5;
                            break;
                        case 6:
                            // Flags are read through TransferFlags.CREATOR, which decides how that
                            // nested object is laid out.
                            flags = (TransferFlags) ParcelReader.readParcelable(parcel, header, TransferFlags.CREATOR);
                            fieldId = 6;
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            continue;
                    }
                    indicators.add(fieldId);
                }
                // A read that ran past end is reported with ParcelParseException rather than
                // returning a partly read payload.
                if (parcel.dataPosition() != end) {
                    throw new ParcelParseException(h.e_2.k(end, "Overread allowed size end="), parcel);
                }
                return new TransferPayload(indicators, version, name, status, bytes, pendingIntent, flags);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                long time = 0;
                int version = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Kind 19 reads version (id 1), two booleans (ids 2 and 4) and a long (id 3).
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipField(header, parcel);
                                } else {
                                    secondFlag = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                time = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                        }
                    } else {
                        version = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // The constructor order is version, firstFlag, time, secondFlag, which is ids 1,
                // 2, 3, 4.
                return new TransferFlags(version, firstFlag, time, secondFlag);
            }
            case 20:
                // Kinds 20–22 pass the parcel straight to the constructor without a null check
                // here.
                return new ParcelledState(parcel);
            case 21:
                return new ParcelledRequest(parcel);
            case 22:
                return new ParcelledResult(parcel);
            case 23: {
                // Kind 23 builds the Play services AuthorizationRequest from ids 1–9. Scopes come
                // through Scope.CREATOR, the account through Account.CREATOR and extras through
                // readBundle. The constructor takes the values in id order.
                int end = ParcelReader.readHeader(parcel);
                ArrayList scopes = null;
                Account account = null;
                Bundle extras = null;
                String domain = null;
                String sessionId = null;
                String clientId = null;
                boolean offlineAccess = false;
                boolean idToken = false;
                boolean forceRefresh = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 2:
                            clientId = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            offlineAccess = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            idToken = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 6:
                            domain = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            sessionId = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            forceRefresh = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 9:
                            extras = ParcelReader.readBundle(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new AuthorizationRequest(scopes, clientId, offlineAccess, idToken, account, domain, sessionId, forceRefresh, extras);
            }
            case 24: {
                // Kind 24 reads three strings (ids 1–3), a plain list (id 4), a
                // GoogleSignInAccount (id 5) and a PendingIntent (id 6). They are passed to
                // AuthorizationOutcome in id order.
                int end = ParcelReader.readHeader(parcel);
                String serverCode = null;
                String accessToken = null;
                String idToken = null;
                ArrayList grantedScopes = null;
                GoogleSignInAccount googleSignInAccount = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            serverCode = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            accessToken = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            idToken = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            grantedScopes = ParcelReader.readList(header, parcel);
                            break;
                        case 5:
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                            break;
                        case 6:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new AuthorizationOutcome(serverCode, accessToken, idToken, grantedScopes, googleSignInAccount, pendingIntent);
            }
            case 25: {
                // Kind 25 reads ids 1–8 and passes them to SignInRequest in id order: two nested
                // options, a string, a boolean, an int, two more nested options and a final
                // boolean.
                int end = ParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                int level = 0;
                boolean secondFlag = false;
                PrimaryOptions primary = null;
                TokenRequestOptions tokenOptions = null;
                String session = null;
                AdditionalOptions additional = null;
                SecondaryOptions secondary = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            primary = (PrimaryOptions) ParcelReader.readParcelable(parcel, header, PrimaryOptions.CREATOR);
                            break;
                        case 2:
                            tokenOptions = (TokenRequestOptions) ParcelReader.readParcelable(parcel, header, TokenRequestOptions.CREATOR);
                            break;
                        case 3:
                            session = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            level = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            additional = (AdditionalOptions) ParcelReader.readParcelable(parcel, header, AdditionalOptions.CREATOR);
                            break;
                        case 7:
                            secondary = (SecondaryOptions) ParcelReader.readParcelable(parcel, header, SecondaryOptions.CREATOR);
                            break;
                        case 8:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new SignInRequest(primary, tokenOptions, session, firstFlag, level, additional, secondary, secondFlag);
            }
            case 26: {
                // Kind 26 has a single PendingIntent under id 1. If that id is absent, the result
                // holds null.
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new SignInIntentResult(pendingIntent);
            }
            case 27: {
                // Kind 27 has a single int under id 1. If that id is absent, the value is 0.
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new HintIntentRequest(value);
            }
            case 28: {
                // Kind 28 reads four strings (ids 1–4), a boolean (id 5) and an int (id 6), all
                // passed in id order.
                int end = ParcelReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                String fourthText = null;
                boolean flag = false;
                int level = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            thirdText = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            fourthText = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            level = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new SignInIntentRequest(firstText, secondText, thirdText, fourthText, flag, level);
            }
            default: {
                // Reached for any kind outside 0–28, for example 29 or -1. It reads ids 1–7 and
                // passes them in id order: boolean, two strings, boolean, string, list, boolean.
                int end = ParcelReader.readHeader(parcel);
                boolean firstFlag = false;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                ArrayList items = null;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            thirdText = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            items = ParcelReader.readList(header, parcel);
                            break;
                        case 7:
                            thirdFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new TokenRequestOptions(firstFlag, firstText, secondText, secondFlag, thirdText, items, thirdFlag);
            }
        }
    }

    /**
     * Returns an array of length i whose element type matches what createFromParcel builds for the
     * same kind, including the shared default. A negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new ImageFile[i];
            case 1:
                return new StoredState[i];
            case 2:
                return new StoredRecord[i];
            case 3:
                return new StoredEntry[i];
            case 4:
                return new StoredSnapshot[i];
            case 5:
                return new AccountEvent[i];
            case 6:
                return new AccountEventsRequest[i];
            case 7:
                return new AccountEventsResponse[i];
            case 8:
                return new GraphContext[i];
            case 9:
                return new GraphState[i];
            case 10:
                return new GraphSelection[i];
            case 11:
                return new GraphLayer[i];
            case 12:
                return new GraphItem[i];
            case 13:
                return new ParcelFileDescriptorWrapper[i];
            case 14:
                return new GraphMetadata[i];
            case 15:
                return new TransferRecordList[i];
            case 16:
                return new TransferStringLists[i];
            case 17:
                return new TransferRecord[i];
            case 18:
                return new TransferPayload[i];
            case 19:
                return new TransferFlags[i];
            case 20:
                return new ParcelledState[i];
            case 21:
                return new ParcelledRequest[i];
            case 22:
                return new ParcelledResult[i];
            case 23:
                return new AuthorizationRequest[i];
            case 24:
                return new AuthorizationOutcome[i];
            case 25:
                return new SignInRequest[i];
            case 26:
                return new SignInIntentResult[i];
            case 27:
                return new HintIntentRequest[i];
            case 28:
                return new SignInIntentRequest[i];
            default:
                return new TokenRequestOptions[i];
        }
    }
}
