/*
 * Decodes many parcelable types from a Parcel, choosing the type by the number given at
 * construction, and allocates typed arrays for the same numbers. Most branches read an object
 * header that yields an end position, then loop over int field headers, dispatch on the header's
 * low 16 bits as the field id, skip ids they do not know and check the final position against end
 * before calling the result's constructor. The other branches read a single string and hand it to
 * a parser or an enum lookup, wrapping checked failures in RuntimeException. Numbers 0 to 28 each
 * have a branch; any other number falls to the CredentialBundle branch in both methods.
 */
package fido.parcel;

import parcelreader.ParcelReader;

import app.parcel.ByteArrayList;
import app.parcel.StatusWithCode;
import app.parcel.ExtendedValue;
import app.parcel.StringTriple;
import app.parcel.DecodeException;
import app.parcel.NameParser;
import app.parcel.ProfileData;
import app.parcel.ParseFailure;
import app.parcel.StringParser;
import app.parcel.EncodingParser;
import app.parcel.EncodingException;
import app.parcel.KeyValuePair;
import app.parcel.FlagHolder;
import app.parcel.ItemList;
import app.parcel.ShortSet;
import app.parcel.LongHolder;
import app.parcel.BooleanHolder;
import app.parcel.SizeParcel;
import app.parcel.ValueException;
import app.parcel.ValueParser;
import app.parcel.Extras;
import app.parcel.Envelope;
import app.parcel.FormatException;
import app.parcel.BooleanWrapper;
import app.parcel.FormatParser;
import app.parcel.SchemeException;
import app.parcel.SchemeParser;
import app.parcel.Attachment;
import app.parcel.CredentialBundle;
import app.parcel.Extension;
import app.parcel.Detail;
import app.parcel.BlobStringParcel;
import app.parcel.IdNameParcel;
import app.parcel.NameFlagParcel;
import app.parcel.FlagWrapper;
import app.parcel.RecordBundle;
import app.parcel.CompositeRecord;
import app.parcel.ChunkList;

import state.ParcelWrapper;

import errors.TransportException;

import text.MessageFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

public final class TypedParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator reads and allocates
    public final int type;

    /**
     * Each CREATOR constant supplies its own fixed number; for example, MapEntry uses 0 and
     * EntryList uses 2. createFromParcel and newArray must agree on what each number means.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Field ids are compared after casting the header to char, which keeps only its low 16
        // bits, so a header of 0x00040003 selects field 3. Fields may arrive in any order. A
        // repeated id overwrites the earlier value, and a field that never appears leaves its
        // local at the default (0, false or null) when the constructor runs.
        switch (this.type) {
            // Reads what MapEntry.writeToParcel writes: field 1 is the version, field 2 the key
            // and field 3 a nested ResultItem.
            case 0: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                String key = null;
                ResultItem resultItem = null;
                // The loop bound is the end position returned by readObjectHeader. Because
                // skipUnknownField handles any other id, a writer can add fields that this reader
                // does not know without breaking it.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header read here. The helper calls below take
                    // that header to decide how to read the field's value.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            key = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            // The nested item is decoded from the same parcel by
                            // ResultItem.CREATOR before the loop reads the next header.
                            resultItem = (ResultItem) ParcelReader.readParcelable(parcel, header, ResultItem.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Compares the final read position with end once the loop stops. Every
                // object-header branch does this before building its result.
                ParcelReader.ensureAtEnd(end, parcel);
                return new MapEntry(resultItem, key, version);
            }
            // Builds a TransportSet. Field 2 is a list decoded by EntryList.CREATOR, which is type
            // 2 and in turn reads MapEntry items via type 0. Field 3 is the name, although the
            // constructor takes the name before the list.
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                String name = null;
                ArrayList entryLists = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            // createTypedList's result is stored as a raw ArrayList, matching the
                            // raw list fields of the classes it feeds.
                            entryLists = ParcelReader.createTypedList(parcel, header, EntryList.CREATOR);
                            break;
                        case 3:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TransportSet(version, name, entryLists);
            }
            // Mirrors EntryList.writeToParcel: field 1 is the version, field 2 the label and field
            // 3 a list of MapEntry objects read through MapEntry.CREATOR.
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                String label = null;
                ArrayList mapEntries = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            label = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            mapEntries = ParcelReader.createTypedList(parcel, header, MapEntry.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new EntryList(version, label, mapEntries);
            }
            // Builds a PayloadBlock from a version, a raw byte region kept as its own Parcel, and
            // a TransportSet read through TransportSet.CREATOR.
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                Parcel payload = null;
                TransportSet transportSet = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            int size = ParcelReader.readSize(header, parcel);
                            int position = parcel.dataPosition();
                            // A zero size means there is no payload and sets the local to null.
                            // Otherwise the size bytes starting at the current position are copied
                            // into a freshly obtained Parcel.
                            if (size == 0) {
                                payload = null;
                                break;
                            } else {
                                payload = Parcel.obtain();
                                payload.appendFrom(parcel, position, size);
                                // Sets the read position just past the copied region so the next
                                // header is read there; for example, position 100 with size 40
                                // resumes at 140.
                                parcel.setDataPosition(position + size);
                                break;
                            }
                        case 3:
                            transportSet = (TransportSet) ParcelReader.readParcelable(parcel, header, TransportSet.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new PayloadBlock(version, payload, transportSet);
            }
            // This branch has no object header. A single string is compared with each Transport
            // constant's a field in declaration order, and the first equal constant is returned.
            // The literal "hybrid" is checked only after that loop and maps to Transport.HYBRID.
            case 4: {
                String value = parcel.readString();
                try {
                    Transport[] transports = Transport.values();
                    int length = transports.length;
                    for (int i = 0; i < length; i++) {
                        Transport transport = transports[i];
                        if (value.equals(transport.a)) {
                            return transport;
                        }
                    }
                    if (value.equals("hybrid")) {
                        return Transport.HYBRID;
                    }
                    // Any other string raises TransportException. It is caught just below and
                    // rethrown unchecked, because createFromParcel cannot throw checked
                    // exceptions.
                    throw new TransportException(MessageFormatter.concat("Transport ", value, " not supported"));
                } catch (TransportException e) {
                    throw new RuntimeException(e);
                }
            }
            // The wrapper is built around the same parcel, and its value is then set from the next
            // int read.
            case 5: {
                ParcelWrapper parcelWrapper = new ParcelWrapper(parcel);
                parcelWrapper.value = parcel.readInt();
                return parcelWrapper;
            }
            // Single-string branch. FormatException is checked, so it is wrapped in
            // RuntimeException to leave createFromParcel. Types 19, 22, 25 and 27 follow the same
            // pattern with their own parsers.
            case 6: {
                String value = parcel.readString();
                try {
                    return FormatParser.fromString(value);
                } catch (FormatException e) {
                    throw new RuntimeException(e);
                }
            }
            // Types 7, 9, 10 and 24 share this shape: one boolean at field 1 that defaults to
            // false when absent. They differ only in the class built.
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanWrapper(flag);
            }
            // Same single-field shape with a long at field 1, defaulting to 0 when absent.
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                long value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LongHolder(value);
            }
            // Repeats type 7's layout but builds a BooleanHolder.
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BooleanHolder(flag);
            }
            // Repeats type 7's layout for FlagWrapper.
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FlagWrapper(flag);
            }
            // Single string at field 1. A missing field gives SizeParcel a null value.
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        value = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SizeParcel(value);
            }
            // Field 1 holds an array of byte arrays, laid out as an element count followed by that
            // many byte arrays.
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[][] arrays = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        int size = ParcelReader.readSize(header, parcel);
                        int position = parcel.dataPosition();
                        // A zero size leaves the array null. A non-zero size reads the count, and
                        // each entry comes from createByteArray, so a count of 3 fills arrays[0]
                        // to arrays[2].
                        if (size != 0) {
                            int count = parcel.readInt();
                            arrays = new byte[count][];
                            for (int i = 0; i < count; i++) {
                                arrays[i] = parcel.createByteArray();
                            }
                            // Jumps to the field end computed from its declared size instead of
                            // relying on the bytes the loop consumed; for example, position 200
                            // with size 64 continues at 264.
                            parcel.setDataPosition(position + size);
                        } else {
                            arrays = null;
                        }
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ByteArrayList(arrays);
            }
            // Composite with eleven optional fields numbered 2 to 12. There is no field 1, so a
            // field 1 would be skipped. The constructor arguments follow field-id order, and any
            // absent field stays null.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                byte[] bytes = null;
                Integer integer = null;
                ProfileData profileData = null;
                StringTriple stringTriple = null;
                Attachment attachment = null;
                ArrayList statusList = null;
                Double number = null;
                ArrayList chunkLists = null;
                KeyValuePair keyValuePair = null;
                NameFlagParcel nameFlagParcel = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            // Each nested parcelable is read through its own CREATOR, and the cast
                            // narrows the value that readParcelable returns.
                            stringTriple = (StringTriple) ParcelReader.readParcelable(parcel, header, StringTriple.CREATOR);
                            break;
                        case 3:
                            profileData = (ProfileData) ParcelReader.readParcelable(parcel, header, ProfileData.CREATOR);
                            break;
                        case 4:
                            bytes = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 5:
                            // The list is decoded element by element through
                            // StatusWithCode.CREATOR. Type 16 of this class also builds
                            // StatusWithCode.
                            statusList = ParcelReader.createTypedList(parcel, header, StatusWithCode.CREATOR);
                            break;
                        case 6:
                            // Fields 6 and 9 use boxed readers, so an absent number stays null
                            // rather than taking a primitive default of 0.
                            number = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 7:
                            // ChunkList elements are the same class that type 15 below builds.
                            chunkLists = ParcelReader.createTypedList(parcel, header, ChunkList.CREATOR);
                            break;
                        case 8:
                            nameFlagParcel = (NameFlagParcel) ParcelReader.readParcelable(parcel, header, NameFlagParcel.CREATOR);
                            break;
                        case 9:
                            integer = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 10:
                            keyValuePair = (KeyValuePair) ParcelReader.readParcelable(parcel, header, KeyValuePair.CREATOR);
                            break;
                        case 11:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 12:
                            attachment = (Attachment) ParcelReader.readParcelable(parcel, header, Attachment.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CompositeRecord(stringTriple, profileData, bytes, statusList, number, chunkLists, nameFlagParcel, integer, keyValuePair, text, attachment);
            }
            // Eight fields numbered 1 to 8, passed to the constructor in id order. The nested
            // CredentialBundle at field 7 is the class the default branch builds.
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                byte[] bytes = null;
                BlobStringParcel blobStringParcel = null;
                Detail detail = null;
                IdNameParcel idNameParcel = null;
                CredentialBundle credentialBundle = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            bytes = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 4:
                            blobStringParcel = (BlobStringParcel) ParcelReader.readParcelable(parcel, header, BlobStringParcel.CREATOR);
                            break;
                        case 5:
                            detail = (Detail) ParcelReader.readParcelable(parcel, header, Detail.CREATOR);
                            break;
                        case 6:
                            idNameParcel = (IdNameParcel) ParcelReader.readParcelable(parcel, header, IdNameParcel.CREATOR);
                            break;
                        case 7:
                            credentialBundle = (CredentialBundle) ParcelReader.readParcelable(parcel, header, CredentialBundle.CREATOR);
                            break;
                        case 8:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RecordBundle(first, second, bytes, blobStringParcel, detail, idNameParcel, credentialBundle, third);
            }
            // Field 1 is not handled here and would be skipped. Fields 2 to 4 give the text, the
            // bytes and a Transport list, passed in that order.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                ArrayList transports = null;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            bytes = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 4:
                            // Transport list elements come from Transport.CREATOR in the imported
                            // library.
                            transports = ParcelReader.createTypedList(parcel, header, Transport.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ChunkList(text, bytes, transports);
            }
            // Status text is at field 2 and an optional Integer code at field 3. A missing code
            // stays null rather than 0.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                Integer code = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            code = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StatusWithCode(text, code);
            }
            // Nine optional fields numbered 2 to 10, passed in id order. The Long at field 10 is
            // boxed, so an absent value is null, not 0.
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                Double number = null;
                String first = null;
                ArrayList chunkLists = null;
                Integer integer = null;
                KeyValuePair keyValuePair = null;
                Attachment attachment = null;
                String second = null;
                Long longValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 3:
                            number = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            chunkLists = ParcelReader.createTypedList(parcel, header, ChunkList.CREATOR);
                            break;
                        case 6:
                            integer = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 7:
                            keyValuePair = (KeyValuePair) ParcelReader.readParcelable(parcel, header, KeyValuePair.CREATOR);
                            break;
                        case 8:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 9:
                            attachment = (Attachment) ParcelReader.readParcelable(parcel, header, Attachment.CREATOR);
                            break;
                        case 10:
                            longValue = ParcelReader.readLongObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ExtendedValue(bytes, number, first, chunkLists, integer, keyValuePair, second, attachment, longValue);
            }
            // Three strings at fields 2, 3 and 4, passed in constructor order. A field 1, if
            // present, is skipped.
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringTriple(first, second, third);
            }
            // NameParser branch with the same read-and-wrap handling as type 6.
            case 19: {
                String value = parcel.readString();
                try {
                    return NameParser.fromString(value);
                } catch (DecodeException e) {
                    throw new RuntimeException(e);
                }
            }
            // The bytes arrive first as field 2 but are passed last to ProfileData, after the
            // three strings from fields 3 to 5.
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytes = null;
                String first = null;
                String second = null;
                String third = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bytes = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 3:
                            first = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            second = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            third = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ProfileData(first, second, third, bytes);
            }
            // Unlike the other single-string branches, this one replaces a null string with the
            // empty string before parsing, so this path never gives StringParser null.
            case 21: {
                String value = parcel.readString();
                if (value == null) {
                    value = "";
                }
                try {
                    return StringParser.fromString(value);
                } catch (ParseFailure e) {
                    throw new RuntimeException(e);
                }
            }
            // EncodingParser branch; EncodingException is wrapped unchecked like the other parser
            // failures.
            case 22: {
                String value = parcel.readString();
                try {
                    return EncodingParser.fromString(value);
                } catch (EncodingException e) {
                    throw new RuntimeException(e);
                }
            }
            // Two strings keyed by field ids 2 and 3. Any other id, including 1, is skipped.
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                String first = null;
                String second = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        first = ParcelReader.readString(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        second = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new KeyValuePair(first, second);
            }
            // The fourth boolean-only layout, producing FlagHolder.
            case 24: {
                int end = ParcelReader.readObjectHeader(parcel);
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FlagHolder(flag);
            }
            // ValueParser branch; ValueException is wrapped unchecked like the other parser
            // failures.
            case 25: {
                String value = parcel.readString();
                try {
                    return ValueParser.fromString(value);
                } catch (ValueException e) {
                    throw new RuntimeException(e);
                }
            }
            // One list at field 1, decoded through ShortSet.CREATOR. Type 28 of this class also
            // builds ShortSet.
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList shortSets = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        shortSets = ParcelReader.createTypedList(parcel, header, ShortSet.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ItemList(shortSets);
            }
            // SchemeParser branch with the same string-and-wrap handling.
            case 27: {
                String value = parcel.readString();
                try {
                    return SchemeParser.fromString(value);
                } catch (SchemeException e) {
                    throw new RuntimeException(e);
                }
            }
            // Field 1 is an int version. Fields 2 and 3 are each checked to be 4 bytes wide and
            // then narrowed to short.
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                short second = 0;
                short first = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        version = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        ParcelReader.checkFieldSize(parcel, header, 4);
                        // The cast keeps only the low 16 bits, so an int of 70000 becomes 4464 and
                        // 40000 becomes -25536.
                        first = (short) parcel.readInt();
                    } else if (field != 3) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        ParcelReader.checkFieldSize(parcel, header, 4);
                        second = (short) parcel.readInt();
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Field 2 feeds first and field 3 feeds second, matching ShortSet's argument order
                // after the version.
                return new ShortSet(version, first, second);
            }
            // Reached for any type number outside 0 to 28, including negative ones. Four nested
            // parcelables at fields 1 to 4 become a CredentialBundle, with the ItemList from field
            // 1 passed before the Extras from field 2.
            default: {
                int end = ParcelReader.readObjectHeader(parcel);
                Extras extras = null;
                ItemList itemList = null;
                Extension extension = null;
                Envelope envelope = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            itemList = (ItemList) ParcelReader.readParcelable(parcel, header, ItemList.CREATOR);
                            break;
                        case 2:
                            extras = (Extras) ParcelReader.readParcelable(parcel, header, Extras.CREATOR);
                            break;
                        case 3:
                            extension = (Extension) ParcelReader.readParcelable(parcel, header, Extension.CREATOR);
                            break;
                        case 4:
                            envelope = (Envelope) ParcelReader.readParcelable(parcel, header, Envelope.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CredentialBundle(itemList, extras, extension, envelope);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new MapEntry[i];
            case 1:
                return new TransportSet[i];
            case 2:
                return new EntryList[i];
            case 3:
                return new PayloadBlock[i];
            case 4:
                return new Transport[i];
            case 5:
                return new ParcelWrapper[i];
            // For the single-string types, the array element class is the parser named in the
            // matching createFromParcel branch, while type 4 uses Transport.
            case 6:
                return new FormatParser[i];
            case 7:
                return new BooleanWrapper[i];
            case 8:
                return new LongHolder[i];
            case 9:
                return new BooleanHolder[i];
            case 10:
                return new FlagWrapper[i];
            case 11:
                return new SizeParcel[i];
            case 12:
                return new ByteArrayList[i];
            case 13:
                return new CompositeRecord[i];
            case 14:
                return new RecordBundle[i];
            case 15:
                return new ChunkList[i];
            case 16:
                return new StatusWithCode[i];
            case 17:
                return new ExtendedValue[i];
            case 18:
                return new StringTriple[i];
            case 19:
                return new NameParser[i];
            case 20:
                return new ProfileData[i];
            case 21:
                return new StringParser[i];
            case 22:
                return new EncodingParser[i];
            case 23:
                return new KeyValuePair[i];
            case 24:
                return new FlagHolder[i];
            case 25:
                return new ValueParser[i];
            case 26:
                return new ItemList[i];
            case 27:
                return new SchemeParser[i];
            case 28:
                return new ShortSet[i];
            default:
                return new CredentialBundle[i];
        }
    }
}
