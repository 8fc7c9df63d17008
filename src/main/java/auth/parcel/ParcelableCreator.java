/*
 * Rebuilds objects of many kinds from Parcel data, with the kind fixed by the integer given when
 * the creator is built, and allocates arrays of the matching kind. For every kind except 26,
 * createFromParcel first reads an enclosing header to get an end position. It then loops over
 * tagged fields, using the low 16 bits of each field header to choose which local slot the
 * ParcelReader call fills, and skips any unrecognized ids. After the loop it calls validateHeader
 * with the same end position and passes the collected values to the target constructor; slots that
 * were never set keep their initial defaults. Kind 10 also fills a column-name index and
 * per-window row offsets on the DataHolder, and newArray uses the same numbering, so the two
 * switches must be changed together.
 */
package auth.parcel;

import common.AuthCredentialParams;
import common.BinderAuthInfo;
import common.PendingResultInfo;
import common.StatusConfig;
import common.TimedToken;

import authdata.AuthSessionInfo;
import authdata.ContactInfo;
import authdata.EmailPair;
import authdata.EmptyResult;
import authdata.ExtendedTokenData;
import authdata.KeyHolder;
import authdata.PasswordCredential;
import authdata.ProfileInfo;
import authdata.ProviderAccount;
import authdata.ThreeStringHolder;
import authdata.TokenWrapper;
import authdata.ToggleConfig;
import authdata.UserIdHolder;
import authdata.ValuePair;

import extras.ExtrasBundle;

import parcelreader.ParcelReader;

import signin.VersionedBundle;

import results.AccountResult;
import results.CodedValue;
import results.ResultList;

import android.accounts.Account;
import android.app.PendingIntent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.firebase_auth_api.zzair;
import com.google.android.gms.internal.firebase_auth_api.zzait;

import java.util.ArrayList;

/**
 * One instance serves one kind: type is final and is consulted on every call, so reading several
 * kinds needs one creator per type value.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    // Selects which parcelable class this creator reads and allocates.
    public final int type;

    /**
     * Accepts any int without a range check. Values outside 0 to 28, negative ones included, reach
     * the default branches and produce CodedValue objects and arrays.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position. Each branch except 26 keeps reading until
     * dataPosition is no longer below the end position taken from the header, so objects stored
     * back to back in one parcel can be read in sequence.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The switch on type picks both the field layout and the constructor. The same number must
        // map to the same class here and in newArray, or the array type and the element type will
        // disagree.
        switch (type) {
            case 0: {
                // The value returned by readHeader serves as the exclusive bound for the field
                // loop. Only data before that position belongs to this object.
                int end = ParcelReader.readHeader(parcel);
                // Slots start as null, zero or false, so a field missing from the parcel reaches
                // the constructor with that default.
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                Uri uri = null;
                String field7 = null;
                ArrayList scopes = null;
                String field9 = null;
                String field11 = null;
                String field12 = null;
                long field8 = 0;
                // Fields may arrive in any order. Each case assigns without checking, so a
                // repeated id simply overwrites the earlier value.
                while (parcel.dataPosition() < end) {
                    // Each field begins with an int header. The loop relies on each ParcelReader
                    // call consuming that field's payload and leaving the position at the next
                    // header.
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header as the field id,
                    // while the whole int is still passed to every ParcelReader call.
                    switch ((char) header) {
                        // There is no case for id 1, so a field with that id is skipped like any
                        // unknown one.
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            // The Uri at id 6 is read through Uri.CREATOR and stays null when the
                            // id is absent.
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readLong(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readString(header, parcel);
                            break;
                        case 10:
                            // Scopes arrive as a typed list built with Scope.CREATOR. The
                            // constructor receives the list after the string from id 9, which
                            // keeps id order.
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = ParcelReader.readString(header, parcel);
                            break;
                        case 12:
                            field12 = ParcelReader.readString(header, parcel);
                            break;
                        // Skipping instead of failing lets a parcel carry ids this code does not
                        // handle; the same fallback appears in every kind below.
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // This call comes after the loop and before the constructor, so any check it makes
                // on the final position happens before an object is built.
                ParcelReader.validateHeader(end, parcel);
                // Arguments follow ids 2 through 12 in order, with the Uri in sixth place and the
                // long from id 8 between the strings from ids 7 and 9.
                return new GoogleSignInAccount(field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                String field7 = null;
                String field8 = null;
                ArrayList scopes = null;
                Account account = null;
                ArrayList extensions = null;
                String field10 = null;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                // The int from id 1 defaults to 0, and the three booleans default to false, when
                // their ids are absent.
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readIntValue(header, parcel);
                            break;
                        case 2:
                            scopes = ParcelReader.readTypedList(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelReader.readParcelable(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        // The char literals '\t' and '\n' are the ids 9 and 10, matched exactly
                        // like the numeric cases above.
                        case '\t':
                            extensions = ParcelReader.readTypedList(parcel, header, VersionedBundle.CREATOR);
                            break;
                        case '\n':
                            field10 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The extensions list from id 9 goes through GoogleSignInOptions.x before reaching
                // the constructor, while the scopes list from id 2 is passed directly.
                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.x(extensions), field10);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                // Unlike most kinds, these two strings start non-null, so an absent id 4 or 8 does
                // not put null into the constructor through the defaults.
                String field4 = "";
                String field8 = "";
                GoogleSignInAccount googleSignInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Kinds with only a few ids use a nested if-else chain instead of a switch:
                    // each level tests one id, and the innermost branch skips any other id. '\b'
                    // here is the char for 8.
                    if (field != 4) {
                        if (field != 7) {
                            if (field != '\b') {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                field8 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        field4 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The account from id 7 is passed between the two strings. Ids 1 to 3, 5 and 6 are
                // skipped if present.
                return new SignInAccount(field4, googleSignInAccount, field8);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The nested chain tests ids 1, 2 and 3 in turn, and any other id falls
                    // through to the skip.
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                bundle = ParcelReader.readBundle(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readIntValue(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readIntValue(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The two ints from ids 1 and 2 come first and the bundle from id 3 last; absent
                // ids leave the ints at 0 and the bundle null.
                return new VersionedBundle(field1, field2, bundle);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                String field2 = null;
                GoogleSignInOptions googleSignInOptions = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Only ids 2 and 5 are read, so ids 3 and 4 fall to skipUnknownField along
                    // with any other id.
                    if (field != 2) {
                        if (field != 5) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            googleSignInOptions = (GoogleSignInOptions) ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The string from id 2 and the options from id 5 are passed in id order; either
                // stays null if absent.
                return new SignInConfiguration(field2, googleSignInOptions);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                PendingIntent pendingIntent = null;
                int field1 = 0;
                int field2 = 0;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The chain tests ids 1 to 4, which are two ints, a PendingIntent and a
                    // string.
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    field4 = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            field2 = ParcelReader.readIntValue(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readIntValue(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // Arguments follow id order 1 to 4, and the PendingIntent from id 3 stays null
                // when absent.
                return new PendingResultInfo(field1, field2, pendingIntent, field4);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                int field2 = 0;
                // The long starts at -1 rather than 0, so a parcel without id 3 yields -1.
                long field3 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                field3 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readIntValue(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The constructor takes the int from id 2 and the long from id 3 before the string
                // from id 1, so its argument order differs from id order.
                return new TimedToken(field2, field3, field1);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                boolean field2 = false;
                boolean field3 = false;
                IBinder iBinder = null;
                boolean field5 = false;
                boolean field6 = false;
                boolean field8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch has no case for id 7, so that id is skipped like unknown ones.
                    // The constructor gets the string, four booleans and the binder, with id 8
                    // last.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            // The binder at id 4 is read with readStrongBinder and stays null when
                            // absent.
                            iBinder = ParcelReader.readStrongBinder(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                return new AuthCredentialParams(field1, field2, field3, iBinder, field5, field6, field8);
            }
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                int field3 = 0;
                int field4 = 0;
                String field2 = null;
                // As in kind 6, the long starts at -1, so an absent id 5 yields -1 rather than 0.
                long field5 = -1;
                boolean field1 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        field5 = ParcelReader.readLong(header, parcel);
                                    }
                                } else {
                                    field4 = ParcelReader.readIntValue(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readIntValue(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // Arguments follow ids 1 through 5: the boolean first, then the string, two ints
                // and the long.
                return new StatusConfig(field1, field2, field3, field4, field5);
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                IBinder iBinder = null;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    field4 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readBoolean(header, parcel);
                            }
                        } else {
                            // The binder at id 2 is read with readStrongBinder, like id 4 in kind
                            // 7.
                            iBinder = ParcelReader.readStrongBinder(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // Arguments follow ids 1 to 4: the string, the binder, then two booleans that
                // default to false.
                return new BinderAuthInfo(field1, iBinder, field3, field4);
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                String[] columnNames = null;
                CursorWindow[] cursorWindows = null;
                Bundle bundle = null;
                // Id 1000 still fits within the 16 bits kept by the char cast, so it is matched
                // like the small ids. Its int is passed first to the DataHolder constructor.
                int field1000 = 0;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 1000) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        field1000 = ParcelReader.readIntValue(header, parcel);
                                    }
                                } else {
                                    bundle = ParcelReader.readBundle(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readIntValue(header, parcel);
                            }
                        } else {
                            // Id 2 is a typed array read with CursorWindow.CREATOR. The windows it
                            // yields are the ones the offset loop below walks.
                            cursorWindows = ParcelReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
                        }
                    } else {
                        columnNames = ParcelReader.readStringArray(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The constructor takes the id 1000 int, the column names, the windows, the id 3
                // int and the bundle. The index and offsets are filled only after it returns.
                DataHolder dataHolder = new DataHolder(field1000, columnNames, cursorWindows, field3, bundle);
                // Map each column name to its index, then record the first row offset of every window.
                dataHolder.c = new Bundle();
                // This loop reads dataHolder.b, not the local columnNames, and rereads its length
                // on each pass. With three names it stores indexes 0, 1 and 2 under those names in
                // c, then stops when column reaches 3. A repeated name keeps the later index,
                // because Bundle.putInt replaces the earlier mapping.
                int column = 0;
                while (true) {
                    String[] columns = dataHolder.b;
                    int length = columns.length;
                    if (column >= length) {
                        break;
                    }
                    dataHolder.c.putInt(columns[column], column);
                    column++;
                }
                // u gets one slot per window, so an empty window array leaves u empty and the loop
                // never runs.
                CursorWindow[] windows = dataHolder.d;
                dataHolder.u = new int[windows.length];
                int rowOffset = 0;
                for (int windowIndex = 0; windowIndex < windows.length; windowIndex++) {
                    dataHolder.u[windowIndex] = rowOffset;
                    // Each step adds the window's row count, less however far the running offset
                    // has already passed that window's start position. With windows starting at 0
                    // (10 rows) and at 10 (5 rows), u becomes {0, 10} and the final offset is 15.
                    // If the second window started at 8 instead, the overlap of 2 is subtracted
                    // and the final offset is 13.
                    rowOffset += windows[windowIndex].getNumRows() - (rowOffset - windows[windowIndex].getStartPosition());
                }
                // The holder is returned only after c and u are both set, so callers never see it
                // without them.
                return dataHolder;
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read, and every other id is skipped.
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                return new KeyHolder(field1);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // Ids 1 and 2 map to the constructor in order, and either stays null if absent.
                return new ValuePair(field1, field2);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                field3 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The three strings from ids 1 to 3 are passed in id order.
                return new ThreeStringHolder(field1, field2, field3);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field4 = null;
                String field6 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            // The chain has no test for id 3, so that id is skipped.
                            if (field != 4) {
                                if (field != 5) {
                                    if (field != 6) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        field6 = ParcelReader.readString(header, parcel);
                                    }
                                } else {
                                    field5 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                field4 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The constructor takes the strings from ids 1, 2, 4 and 6 and then the boolean
                // from id 5, so the boolean moves after id 6.
                return new ContactInfo(field1, field2, field4, field6, field5);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                long field3 = 0;
                String field1 = null;
                String field2 = null;
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    field4 = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The long from id 3 goes first, ahead of the strings from ids 1, 2 and 4. Here it
                // defaults to 0, unlike the -1 default in kinds 6 and 8.
                return new AuthSessionInfo(field3, field1, field2, field4);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // A single string from id 1, with the same layout as kinds 11 and 24.
                return new TokenWrapper(field1);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                zzair authResponse = null;
                long field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    // Id 4 holds a zzair read through zzair.CREATOR. The
                                    // constructor takes it last, after the long from id 3.
                                    authResponse = (zzair) ParcelReader.readParcelable(parcel, header, zzair.CREATOR);
                                }
                            } else {
                                field3 = ParcelReader.readLong(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                return new ProviderAccount(field1, field2, field3, authResponse);
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // Two strings from ids 1 and 2, passed in id order.
                return new EmailPair(field1, field2);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                String field2 = null;
                String field3 = null;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids here start at 2, so a field with id 1 is skipped like any unknown one.
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    field5 = ParcelReader.readBoolean(header, parcel);
                                }
                            } else {
                                field4 = ParcelReader.readBoolean(header, parcel);
                            }
                        } else {
                            field3 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field2 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The constructor takes the two strings from ids 2 and 3, then the booleans from
                // ids 4 and 5.
                return new ToggleConfig(field2, field3, field4, field5);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                int field9 = 0;
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field6 = null;
                String field8 = null;
                String field10 = null;
                String field11 = null;
                boolean field5 = false;
                boolean field7 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A flat switch covers ids 1 to 11, mixing strings, two booleans (ids 5 and 7)
                    // and one int (id 9). The constructor then takes all eleven values in id
                    // order.
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 8:
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        case 9:
                            field9 = ParcelReader.readIntValue(header, parcel);
                            break;
                        case 10:
                            field10 = ParcelReader.readString(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                return new ProfileInfo(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                // No id is recognized here, so every field is skipped and the header bound alone
                // decides how much of the parcel is consumed.
                while (parcel.dataPosition() < end) {
                    ParcelReader.skipUnknownField(parcel.readInt(), parcel);
                }
                ParcelReader.validateHeader(end, parcel);
                return new EmptyResult();
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                zzait authData = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            // The zzait at id 4 sits among the strings, and all seven values are
                            // passed in id order 1 through 7.
                            authData = (zzait) ParcelReader.readParcelable(parcel, header, zzait.CREATOR);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                return new ExtendedTokenData(field1, field2, field3, authData, field5, field6, field7);
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                boolean field5 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        ParcelReader.skipUnknownField(header, parcel);
                                    } else {
                                        field5 = ParcelReader.readBoolean(header, parcel);
                                    }
                                } else {
                                    field4 = ParcelReader.readString(header, parcel);
                                }
                            } else {
                                field3 = ParcelReader.readString(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // Four strings from ids 1 to 4, then the boolean from id 5, passed in id order.
                return new PasswordCredential(field1, field2, field3, field4, field5);
            }
            case 24: {
                int end = ParcelReader.readHeader(parcel);
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        field1 = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // Same one-string layout as kinds 11 and 16, read from id 1.
                return new UserIdHolder(field1);
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 2 is read, so id 1 is skipped like any unknown id. An absent bundle
                    // reaches ExtrasBundle as null.
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                return new ExtrasBundle(bundle);
            }
            case 26:
                // No header is read here: the parcel goes straight to ParcelImpl at its current
                // position, and how much it consumes depends on that class.
                return new ParcelImpl(parcel);
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                ResultList resultList = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            // The nested ResultList is read through ResultList.CREATOR; kind 28 of
                            // this switch builds the same type.
                            resultList = (ResultList) ParcelReader.readParcelable(parcel, header, ResultList.CREATOR);
                        }
                    } else {
                        field1 = ParcelReader.readIntValue(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                return new AccountResult(field1, resultList);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                ArrayList codedValues = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            ParcelReader.skipUnknownField(header, parcel);
                        } else {
                            // Elements are read with CodedValue.CREATOR, the type the default
                            // branch below builds.
                            codedValues = ParcelReader.readTypedList(parcel, header, CodedValue.CREATOR);
                        }
                    } else {
                        field1 = ParcelReader.readIntValue(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The list goes first in the constructor and the int from id 1 second, the reverse
                // of id order.
                return new ResultList(codedValues, field1);
            }
            // Any type not matched above, negative values included, ends here and builds a
            // CodedValue from two ints and a string at ids 1 to 3.
            default: {
                int end = ParcelReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                ParcelReader.skipUnknownField(header, parcel);
                            } else {
                                field3 = ParcelReader.readIntValue(header, parcel);
                            }
                        } else {
                            field2 = ParcelReader.readString(header, parcel);
                        }
                    } else {
                        field1 = ParcelReader.readIntValue(header, parcel);
                    }
                }
                ParcelReader.validateHeader(end, parcel);
                // The int from id 1, the string from id 2 and the int from id 3 are passed in id
                // order, and absent ints stay 0.
                return new CodedValue(field1, field2, field3);
            }
        }
    }

    /**
     * Returns a new typed array of the requested size whose elements are all null. Size is not
     * checked, so a negative value makes the allocation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // This must list the same type numbers and classes as createFromParcel, so that an array
        // holds the kind its elements are read as.
        switch (type) {
            case 0:
                return new GoogleSignInAccount[size];
            case 1:
                return new GoogleSignInOptions[size];
            case 2:
                return new SignInAccount[size];
            case 3:
                return new VersionedBundle[size];
            case 4:
                return new SignInConfiguration[size];
            case 5:
                return new PendingResultInfo[size];
            case 6:
                return new TimedToken[size];
            case 7:
                return new AuthCredentialParams[size];
            case 8:
                return new StatusConfig[size];
            case 9:
                return new BinderAuthInfo[size];
            case 10:
                return new DataHolder[size];
            case 11:
                return new KeyHolder[size];
            case 12:
                return new ValuePair[size];
            case 13:
                return new ThreeStringHolder[size];
            case 14:
                return new ContactInfo[size];
            case 15:
                return new AuthSessionInfo[size];
            case 16:
                return new TokenWrapper[size];
            case 17:
                return new ProviderAccount[size];
            case 18:
                return new EmailPair[size];
            case 19:
                return new ToggleConfig[size];
            case 20:
                return new ProfileInfo[size];
            case 21:
                return new EmptyResult[size];
            case 22:
                return new ExtendedTokenData[size];
            case 23:
                return new PasswordCredential[size];
            case 24:
                return new UserIdHolder[size];
            case 25:
                return new ExtrasBundle[size];
            case 26:
                return new ParcelImpl[size];
            case 27:
                return new AccountResult[size];
            case 28:
                return new ResultList[size];
            // As in createFromParcel, any unmatched type gives a CodedValue array.
            default:
                return new CodedValue[size];
        }
    }
}
