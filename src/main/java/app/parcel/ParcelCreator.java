/*
 * Turns an Android Parcel back into one of many value types, chosen by the integer fixed at
 * construction, so one creator instance serves one type, and newArray uses the same index to pick
 * an array element type. Most branches call ParcelReader.readHeader to get an end position, then
 * loop reading one int per field, route on its low 16 bits to a typed reader, hand unknown ids to
 * skipUnknownField, call ensureAtEnd, and pass the collected values to a constructor. Fields
 * absent from the parcel keep their initial defaults, and a field that appears twice keeps the
 * last value read. Four branches instead read one raw value and convert it through a static parse
 * method, wrapping parse failures in unchecked exceptions.
 */
package app.parcel;

import parcelreader.ParcelReader;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import location.FlaggedLocationParcel;
import location.LocationSampleParcel;
import location.RequestListParcel;
import location.TimedLocationParcel;

import u2f.ChannelListParcel;
import u2f.ChannelParcel;
import u2f.ErrorArrayParcel;
import u2f.ErrorParcel;
import u2f.ErrorParseException;
import u2f.TransportListParcel;
import u2f.TransportParcel;
import u2f.TransportParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * 파셀을 생성하기 위한 생성자
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Index of the type this creator produces; both createFromParcel and newArray switch on it.
     * Values 0 through 28 have their own branches, and any other value, negative ones included,
     * falls to the default branch that builds a RequestListParcel or an array of them. The value
     * is never checked, so a wrong index yields a different type without any error.
     */
    public final int creatorType;

    /**
     * Stores the index only and touches no parcel, so one instance can be reused for every parcel
     * of its type.
     */
    public ParcelCreator(int type){
        this.creatorType = type;
    }

    /**
     * Each branch reads from the parcel's current position, so the caller must place the parcel at
     * the start of this object's data. In header-based branches the value from readHeader is
     * compared with dataPosition, so it is an absolute end position, not a field count.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch(this.creatorType) {
            case 0: {
                StringParcel stringParcel = null;
                ParcelList listParcel = null;
                FlagHolder flagHolder = null;
                BooleanWrapper booleanWrapper = null;
                LongHolder longHolder = null;
                BooleanHolder booleanHolder = null;
                BoolParcel boolParcel = null;
                SizeParcel sizeParcel = null;
                FlagWrapper flagWrapper = null;
                ByteArrayList byteArrayList = null;

                // Although named size, this value bounds the loop against dataPosition, so it
                // marks where this object's fields end rather than how many bytes they take.
                int size = ParcelReader.readHeader(parcel);
                // The loop stops once dataPosition reaches the end; each recognised case relies on
                // its ParcelReader call to move past the field, and the default case must do the
                // same for unknown ids, or the condition would never become false.
                while (parcel.dataPosition() < size) {
                    int value = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field id: for a header of
                    // 0x00100003 the cast gives 3, while the full header, upper half included, is
                    // still passed to the reader. Id 1 and ids above 11 are not recognised here.
                    switch ((char) value) {
                        case 2:
                            // Nested objects are built through the target type's own CREATOR with
                            // the header passed along; the header's upper bits are not inspected
                            // in this class.
                            stringParcel = (StringParcel) ParcelReader.createParcelable(parcel, value, StringParcel.CREATOR);
                            break;
                        case 3:
                            listParcel = (ParcelList) ParcelReader.createParcelable(parcel, value, ParcelList.CREATOR);
                            break;
                        case 4:
                            flagHolder = (FlagHolder) ParcelReader.createParcelable(parcel, value, FlagHolder.CREATOR);
                            break;
                        case 5:
                            booleanWrapper = (BooleanWrapper) ParcelReader.createParcelable(parcel, value, BooleanWrapper.CREATOR);
                            break;
                        case 6:
                            longHolder = (LongHolder) ParcelReader.createParcelable(parcel, value, LongHolder.CREATOR);
                            break;
                        case 7:
                            booleanHolder = (BooleanHolder) ParcelReader.createParcelable(parcel, value, BooleanHolder.CREATOR);
                            break;
                        case 8:
                            boolParcel = (BoolParcel) ParcelReader.createParcelable(parcel, value, BoolParcel.CREATOR);
                            break;
                        case 9:
                            sizeParcel = (SizeParcel) ParcelReader.createParcelable(parcel, value, SizeParcel.CREATOR);
                            break;
                        case 10:
                            flagWrapper = (FlagWrapper) ParcelReader.createParcelable(parcel, value, FlagWrapper.CREATOR);
                            break;
                        case 11:
                            byteArrayList = (ByteArrayList) ParcelReader.createParcelable(parcel, value, ByteArrayList.CREATOR);
                            break;
                        default:
                            // Unknown ids go to skipUnknownField with the full header so the loop
                            // can continue with the next field.
                            ParcelReader.skipUnknownField(value, parcel);
                    }
                }
                // Runs after the loop and before the constructor, with the same end value the loop
                // stopped at, so it sees the final position before an Attachment is returned.
                ParcelReader.ensureAtEnd(size, parcel);
                // Each of the ten parts is handed as null when its field did not appear in the
                // parcel.
                return new Attachment(stringParcel, listParcel, flagHolder, booleanWrapper, longHolder, booleanHolder, boolParcel, sizeParcel, flagWrapper, byteArrayList);
            }

            case 1: {
                // Defaults to false, so a parcel without field 1 and one carrying an explicit
                // false build the same Extension.
                boolean flag = false;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only id 1 is read; every other id goes to skipUnknownField.
                    if ((char) header == 1) {
                        flag = ParcelReader.readBoolean(header, parcel);
                    } else {
                        ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Extension(flag);
            }

            case 2: {
                // Both arrays stay null if fields 1 and 2 are missing; a field sent twice keeps
                // the second array read.
                byte[] initBytes = null;
                byte[] byteArray = null;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            initBytes = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 2:
                            byteArray = ParcelReader.createByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Extras(initBytes, byteArray);
            }

            case 3: {
                byte[] envelopeBytes = null;
                boolean boolEnvelope = false;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int envelopeId = parcel.readInt();
                    // Field ids are reversed relative to the constructor: id 1 fills the boolean
                    // and id 2 the bytes, while Envelope takes the bytes first.
                    char id = (char) envelopeId;
                    switch (id) {
                        case 1:
                            boolEnvelope = ParcelReader.readBoolean(envelopeId, parcel);
                            break;
                        case 2:
                            envelopeBytes = ParcelReader.createByteArray(envelopeId, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(envelopeId, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Envelope(envelopeBytes, boolEnvelope);
            }

            case 4: {
                // Ids 2 to 6 fill the five arrays in constructor order; id 1 has no case and is
                // skipped like any unknown id.
                byte[] detailBytes = null;
                byte[] detailBytes1 = null;
                byte[] detailBytes2 = null;
                byte[] detailBytes3 = null;
                byte[] detailBytes4 = null;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int detailValue = parcel.readInt();
                    switch ((char) detailValue) {
                        case 2:
                            detailBytes = ParcelReader.createByteArray(detailValue, parcel);
                            break;
                        case 3:
                            detailBytes1 = ParcelReader.createByteArray(detailValue, parcel);
                            break;
                        case 4:
                            detailBytes2 = ParcelReader.createByteArray(detailValue, parcel);
                            break;
                        case 5:
                            detailBytes3 = ParcelReader.createByteArray(detailValue, parcel);
                            break;
                        case 6:
                            detailBytes4 = ParcelReader.createByteArray(detailValue, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(detailValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Detail(detailBytes, detailBytes1, detailBytes2, detailBytes3, detailBytes4);
            }

            case 5: {
                byte[] firstBlob = null;
                byte[] secondBlob = null;
                byte[] thirdBlob = null;
                String[] strings = null;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The final else is reached only when the id equals 5, because the branch
                    // before it catches every other id, so the string array comes from field 5.
                    if (field == 2) {
                        firstBlob = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 3) {
                        secondBlob = ParcelReader.createByteArray(header, parcel);
                    } else if (field == 4) {
                        thirdBlob = ParcelReader.createByteArray(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        strings = ParcelReader.createStringArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // BlobStringParcel receives the three blobs in id order 2, 3, 4 and the string
                // array from id 5 last.
                return new BlobStringParcel(firstBlob, secondBlob, thirdBlob, strings);
            }

            case 6: {
                // Both ints default to 0, so an absent field and an explicit zero cannot be told
                // apart after reading.
                int id = 0;
                String name = null;
                int key = 0;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int idNameParcelValue = parcel.readInt();
                    char c = (char) idNameParcelValue;
                    if (c == 2) {
                        id = ParcelReader.readInt(idNameParcelValue, parcel);
                    } else if (c == 3) {
                        name = ParcelReader.createString(idNameParcelValue, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(idNameParcelValue, parcel);
                    } else {
                        key = ParcelReader.readInt(idNameParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IdNameParcel(id, name, key);
            }

            case 7: {
                String nameString = null;
                // A Boolean object rather than a primitive, so three states survive: null when
                // field 3 is absent, true or false when it is present.
                Boolean booleanAttachment = null;
                String nameString1 = null;
                String nameString2 = null;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int nameFlagParcelValue = parcel.readInt();
                    char c = (char) nameFlagParcelValue;
                    if (c == 2) {
                        nameString = ParcelReader.createString(nameFlagParcelValue, parcel);
                    } else if (c == 3) {
                        booleanAttachment = ParcelReader.readBooleanObject(nameFlagParcelValue, parcel);
                    } else if (c == 4) {
                        nameString1 = ParcelReader.createString(nameFlagParcelValue, parcel);
                    } else if (c != 5) {
                        ParcelReader.skipUnknownField(nameFlagParcelValue, parcel);
                    } else {
                        nameString2 = ParcelReader.createString(nameFlagParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new NameFlagParcel(nameString, booleanAttachment, nameString1, nameString2);
            }

            case 8: {
                // Ids 2, 3 and 4 map in order onto the three constructor arguments; the nested
                // record is read with CompositeRecord.CREATOR and the Uri with the platform
                // Uri.CREATOR.
                CompositeRecord compositeRecord = null;
                Uri uri = null;
                byte[] byteArray1 = null;
                int end = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < end) {
                    int linkUriParcelString = parcel.readInt();
                    switch ((char) linkUriParcelString) {
                        case 2:
                            compositeRecord = (CompositeRecord) ParcelReader.createParcelable(parcel, linkUriParcelString, CompositeRecord.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.createParcelable(parcel, linkUriParcelString, Uri.CREATOR);
                            break;
                        case 4:
                            byteArray1 = ParcelReader.createByteArray(linkUriParcelString, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(linkUriParcelString, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LinkUriParcel(compositeRecord, uri, byteArray1);
            }

            case 9: {
                // Same layout as branch 8, except field 2 is read with ExtendedValue.CREATOR and
                // the result is a TargetUriParcel.
                ExtendedValue extendedValue = null;
                Uri uri = null;
                byte[] linkUriByteArray = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            extendedValue = (ExtendedValue) ParcelReader.createParcelable(parcel, header, ExtendedValue.CREATOR);
                            break;
                        case 3:
                            uri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            linkUriByteArray = ParcelReader.createByteArray(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TargetUriParcel(extendedValue, uri, linkUriByteArray);
            }

            case 10: {
                // No header or field loop here: the value is one raw int at the current position,
                // passed to EnumParcel.fromInt. An EnumParseException is rethrown as a
                // RuntimeException, so callers only ever see an unchecked exception from this
                // branch.
                int enumValue = parcel.readInt();
                try {
                    return EnumParcel.fromInt(enumValue);
                } catch (EnumParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 11: {
                byte[] firstBlob = null;
                byte[] secondBlob = null;
                byte[] thirdBlob = null;
                // size defaults to 0L when field 1 is absent; the three blobs come from ids 2, 3
                // and 4, the last reached through the final else.
                long size = 0L;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        size = ParcelReader.readLong(header, parcel);
                    } else if (c == 2) {
                        firstBlob = ParcelReader.createByteArray(header, parcel);
                    } else if (c == 3) {
                        secondBlob = ParcelReader.createByteArray(header, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        thirdBlob = ParcelReader.createByteArray(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SizedBlobParcel(size, firstBlob, secondBlob, thirdBlob);
            }

            case 12: {
                ArrayList<SizedBlobParcel> sizedBlobList = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int listParcelValue = parcel.readInt();
                    if ((char) listParcelValue == 1) {
                        // The list is field 1; if it is absent the ParcelList is built with null
                        // rather than an empty list.
                        sizedBlobList = ParcelReader.createTypedList(parcel, listParcelValue, SizedBlobParcel.CREATOR);
                    } else {
                        ParcelReader.skipUnknownField(listParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ParcelList(sizedBlobList);
            }

            case 13: {
                // Same shape as branch 1, reading only field 1, but builds a BoolParcel.
                boolean flag = false;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int boolInt = parcel.readInt();
                    if ((char) boolInt == 1) {
                        flag = ParcelReader.readBoolean(boolInt, parcel);
                    } else {
                        ParcelReader.skipUnknownField(boolInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BoolParcel(flag);
            }

            case 14: {
                // Like branch 10 one raw int is read and converted, but a ModeParseException
                // becomes an IllegalArgumentException, so the two branches fail with different
                // exception types.
                int modeValue = parcel.readInt();
                try {
                    return ModeParcel.fromInt(modeValue);
                } catch (ModeParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            case 15: {
                // Only field 2 is read; id 1 and all others are skipped, leaving value null when
                // field 2 is absent.
                String value = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int stringValue = parcel.readInt();
                    if ((char) stringValue == 2) {
                        value = ParcelReader.createString(stringValue, parcel);
                    } else {
                        ParcelReader.skipUnknownField(stringValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new StringParcel(value);
            }

            case 16: {
                // Reads one raw int with no header and converts it through ErrorParcel.fromCode,
                // wrapping an ErrorParseException in a RuntimeException.
                int errorArrayValue = parcel.readInt();
                try {
                    return ErrorParcel.fromCode(errorArrayValue);
                } catch (ErrorParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 17: {
                // errorCode defaults to 0 and both strings to null; id 4 reaches the detail string
                // through the final else.
                int errorCode = 0;
                String message = null;
                String detail = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int errorParcelValue = parcel.readInt();
                    char ch = (char) errorParcelValue;
                    if (ch == 2) {
                        errorCode = ParcelReader.readInt(errorParcelValue, parcel);
                    } else if (ch == 3) {
                        message = ParcelReader.createString(errorParcelValue, parcel);
                    } else if (ch != 4) {
                        ParcelReader.skipUnknownField(errorParcelValue, parcel);
                    } else {
                        detail = ParcelReader.createString(errorParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ErrorParcel(errorCode, message, detail);
            }

            case 18: {
                byte[] transportBytes = null;
                ArrayList<Transport> transportList = null;
                int transportVersion = 0;
                String transportString = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int transportListParcelValue = parcel.readInt();
                    char ch = (char) transportListParcelValue;
                    // The nested ifs pick, in order, id 1 for the version int, 2 for the bytes, 3
                    // for the string and 4 for the list read with Transport.CREATOR; anything else
                    // is skipped.
                    if (ch != 1) {
                        if (ch != 2) {
                            if (ch != 3) {
                                if (ch != 4) {
                                    ParcelReader.skipUnknownField(transportListParcelValue, parcel);
                                } else {
                                    transportList = ParcelReader.createTypedList(parcel, transportListParcelValue, Transport.CREATOR);
                                }
                            } else {
                                transportString = ParcelReader.createString(transportListParcelValue, parcel);
                            }
                        } else {
                            transportBytes = ParcelReader.createByteArray(transportListParcelValue, parcel);
                        }
                    } else {
                        transportVersion = ParcelReader.readInt(transportListParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ascending field id: 1, 2, 3, then 4.
                return new TransportListParcel(transportVersion, transportBytes, transportString, transportList);
            }

            case 19: {
                // Reads one string with Parcel.readString rather than an int, so this type is
                // stored as text; TransportParcel.fromString converts it and a
                // TransportParseException is rethrown as a RuntimeException.
                String addressString = parcel.readString();
                try {
                    return TransportParcel.fromString(addressString);
                } catch (TransportParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 20: {
                String name = null;
                String label = null;
                int channelIntValue = 0;
                byte[] channelBytes = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int channelParcelValue = parcel.readInt();
                    char ch = (char) channelParcelValue;
                    // Reading order and constructor order differ: id 1 is the int, 2 the name, 3
                    // the bytes and 4 the label, while ChannelParcel takes name, label, int,
                    // bytes. For a parcel with id 2 set to "x" and id 4 set to "y", the result
                    // gets name "x" and label "y".
                    if (ch == 1) {
                        channelIntValue = ParcelReader.readInt(channelParcelValue, parcel);
                    } else if (ch != 2) {
                        if (ch == 3) {
                            channelBytes = ParcelReader.createByteArray(channelParcelValue, parcel);
                        } else if (ch != 4) {
                            ParcelReader.skipUnknownField(channelParcelValue, parcel);
                        } else {
                            label = ParcelReader.createString(channelParcelValue, parcel);
                        }
                    } else {
                        name = ParcelReader.createString(channelParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ChannelParcel(name, label, channelIntValue, channelBytes);
            }

            case 21: {
                // Integer and Double are boxed, so an absent field 2 or 3 reaches the constructor
                // as null instead of 0.
                Integer rpInteger = null;
                Double rpDouble = null;
                Uri rpUri = null;
                ArrayList<ChannelParcel> rpList = null;
                ArrayList<ChannelListParcel> rpListChannel = null;
                ErrorParcel rpErrorParcel = null;
                String rpString = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int rpParcelValue = parcel.readInt();

                    switch ((char) rpParcelValue) {
                        case 2:
                            rpInteger = ParcelReader.readIntegerObject(rpParcelValue, parcel);
                            break;
                        case 3:
                            rpDouble = ParcelReader.readDoubleObject(rpParcelValue, parcel);
                            break;
                        case 4:
                            rpUri = (Uri) ParcelReader.createParcelable(parcel, rpParcelValue, Uri.CREATOR);
                            break;
                        case 5:
                            // The two typed lists use different creators: id 5 yields
                            // ChannelParcel items and id 6 ChannelListParcel items.
                            rpList = ParcelReader.createTypedList(parcel, rpParcelValue, ChannelParcel.CREATOR);
                            break;
                        case 6:
                            rpListChannel = ParcelReader.createTypedList(parcel, rpParcelValue, ChannelListParcel.CREATOR);
                            break;
                        case 7:
                            rpErrorParcel = (ErrorParcel) ParcelReader.createParcelable(parcel, rpParcelValue, ErrorParcel.CREATOR);
                            break;
                        case 8:
                            rpString = ParcelReader.createString(rpParcelValue, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(rpParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // All seven values go to the constructor in id order 2 through 8, with null for
                // any field that did not appear.
                return new RegisterRequestParams(rpInteger, rpDouble, rpUri, rpList, rpListChannel, rpErrorParcel, rpString);
            }

            case 22: {
                TransportListParcel channelTransportList = null;
                String challenge = null;
                String appId = null;
                // Despite the name, this is the end position that bounds the loop and is later
                // passed to ensureAtEnd.
                int channelListParcId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < channelListParcId) {
                    int channelListParcValue = parcel.readInt();
                    char ch = (char) channelListParcValue;
                    if (ch == 2) {
                        channelTransportList = (TransportListParcel) ParcelReader.createParcelable(parcel, channelListParcValue, TransportListParcel.CREATOR);
                    } else if (ch == 3) {
                        challenge = ParcelReader.createString(channelListParcValue, parcel);
                    } else if (ch != 4) {
                        ParcelReader.skipUnknownField(channelListParcValue, parcel);
                    } else {
                        appId = ParcelReader.createString(channelListParcValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(channelListParcId, parcel);
                // ChannelListParcel gets the id 2 object, then the id 3 and id 4 strings; field 2
                // is itself parsed through TransportListParcel.CREATOR.
                return new ChannelListParcel(channelTransportList, challenge, appId);
            }

            case 23: {
                // Mirrors branch 21 for ids 2, 3, 4, 6, 7 and 8, except that id 5 is a raw byte
                // array here instead of a ChannelParcel list.
                Integer requestId = null;
                Double timeoutSeconds = null;
                Uri appId = null;
                byte[] defaultChallenge = null;
                ArrayList<ChannelListParcel> registeredKeys = null;
                ErrorParcel requestError = null;
                String displayHint = null;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            requestId = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        case 3:
                            timeoutSeconds = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        case 4:
                            appId = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            defaultChallenge = ParcelReader.createByteArray(header, parcel);
                            break;
                        case 6:
                            registeredKeys = ParcelReader.createTypedList(parcel, header, ChannelListParcel.CREATOR);
                            break;
                        case 7:
                            requestError = (ErrorParcel) ParcelReader.createParcelable(parcel, header, ErrorParcel.CREATOR);
                            break;
                        case 8:
                            displayHint = ParcelReader.createString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SignRequestParams(requestId, timeoutSeconds, appId, defaultChallenge, registeredKeys, requestError, displayHint);
            }

            case 24: {
                zze clientIdentity = null;
                int granularity = 0;
                boolean bypass = false;
                // Starts at Long.MAX_VALUE rather than 0, so when field 1 is absent the
                // TimedLocationParcel receives the largest long.
                long maxAgeMillis = Long.MAX_VALUE;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char ch = (char)header;
                    if (ch != 0x1) {
                        if (ch != 0x2) {
                            // Id 4 has no branch and is skipped, so the recognised ids are 1, 2, 3
                            // and then 5 for the zze object read through zze.CREATOR.
                            if (ch != 0x3) {
                                if (ch != 0x5) {
                                    ParcelReader.skipUnknownField(header, parcel);
                                } else {
                                    clientIdentity = (zze)ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                                }
                            } else {
                                bypass = ParcelReader.readBoolean(header, parcel);
                            }
                        } else {
                            granularity = ParcelReader.readInt(header, parcel);
                        }
                    } else {
                        maxAgeMillis = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ascending field id: 1, 2, 3, then 5.
                return new TimedLocationParcel(maxAgeMillis, granularity, bypass, clientIdentity);
            }

            case 25: {
                LocationSampleParcel[] samples = null;
                long elapsedTime = 0L;
                // Defaults used when fields are absent: 1 for ids 1 and 2, 0 for id 3 and 1000 for
                // id 4; they are passed on unchanged.
                int cellStatus = 1;
                int wifiStatus = 1;
                int locationStatus = 1000;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            cellStatus = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            wifiStatus = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            elapsedTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            locationStatus = ParcelReader.readInt(header, parcel);
                            break;
                        case 5:
                            // The samples are read as a typed array, not a list, through
                            // LocationSampleParcel.CREATOR; without field 5 they stay null.
                            samples = ParcelReader.createTypedArray(parcel, header, LocationSampleParcel.CREATOR);
                            break;
                        // The value must still be read so the parcel position moves past this
                        // field before the next header is read.
                        case 6:
                            // field 6 is read but not used
                            ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order differs from id order: id 4 comes first, then ids 1, 2, 3 and
                // 5. For a parcel carrying only id 4 with value 5, the result is built as (5, 1,
                // 1, 0, null).
                return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedTime, samples);
            }

            case 26: {
                zze clientIdentity = null;
                // Only ids 1 and 2 are recognised; the boolean defaults to false and the zze
                // object to null.
                boolean bypass = false;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int flaggedValue = parcel.readInt();
                    char ch = (char)flaggedValue;
                    if (ch != 0x1) {
                        if (ch != 0x2) {
                            ParcelReader.skipUnknownField(flaggedValue, parcel);
                        } else {
                            clientIdentity = (zze)ParcelReader.createParcelable(parcel, flaggedValue, zze.CREATOR);
                        }
                    } else {
                        bypass = ParcelReader.readBoolean(flaggedValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new FlaggedLocationParcel(bypass, clientIdentity);
            }

            case 27: {
                // A fresh WorkSource is built up front so the LocationRequest gets a non-null work
                // source when field 0x10 is absent; when the field is present it replaces this one
                // rather than merging with it.
                WorkSource workSource = new WorkSource();
                zze clientIdentity = null;
                boolean waitForAccuracy = false;
                int granularity = 0;
                int throttleBehavior = 0;
                boolean bypass = false;
                // Each default here stays in place for any field missing from the parcel;
                // maxAgeLimit starts at -1, while maxAge, duration and maxUpdates start at the
                // largest value of their type.
                long maxAgeLimit = -1L;
                float minDistance = 0.0F;
                int maxUpdates = Integer.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                long maxAge = Long.MAX_VALUE;
                long maxDelay = 0L;
                // minInterval, interval and priority also have nonzero starting values, passed
                // unchanged to the constructor when their fields are absent.
                long minInterval = 600000L;
                long interval = 3600000L;
                int priority = 102;

                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 4 and 0xe have no case and are skipped along with any other unknown id.
                    switch ((char) header) {
                        case 0x1:
                            priority = ParcelReader.readInt(header, parcel);
                            break;
                        case 0x2:
                            interval = ParcelReader.readLong(header, parcel);
                            break;
                        case 0x3:
                            minInterval = ParcelReader.readLong(header, parcel);
                            break;
                        case 0x5:
                            duration = ParcelReader.readLong(header, parcel);
                            break;
                        case 0x6:
                            maxUpdates = ParcelReader.readInt(header, parcel);
                            break;
                        case 0x7:
                            minDistance = ParcelReader.readFloat(header, parcel);
                            break;
                        case 0x8:
                            maxDelay = ParcelReader.readLong(header, parcel);
                            break;
                        case 0x9:
                            waitForAccuracy = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 0xa:
                            maxAge = ParcelReader.readLong(header, parcel);
                            break;
                        case 0xb:
                            maxAgeLimit = ParcelReader.readLong(header, parcel);
                            break;
                        case 0xc:
                            granularity = ParcelReader.readInt(header, parcel);
                            break;
                        case 0xd:
                            throttleBehavior = ParcelReader.readInt(header, parcel);
                            break;
                        case 0xf:
                            bypass = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 0x10:
                            workSource = (WorkSource)ParcelReader.createParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 0x11:
                            clientIdentity = (zze)ParcelReader.createParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments are not in field-id order: maxDelay (id 8) comes fourth, before
                // duration (id 5), and maxAge (id 0xa) sits before maxUpdates (id 6).
                return new LocationRequest(priority, interval, minInterval, maxDelay, duration, maxAge, maxUpdates, minDistance, waitForAccuracy, maxAgeLimit, granularity, throttleBehavior, bypass, workSource, clientIdentity);
            }

            case 28: {
                // locations starts as LocationResult.b and is passed on unchanged when field 1 is
                // absent; otherwise it is replaced by a list read with the platform
                // Location.CREATOR.
                List<Location> locations = LocationResult.b;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int resultValue = parcel.readInt();
                    if ((char)resultValue != 0x1) {
                        ParcelReader.skipUnknownField(resultValue, parcel);
                    } else {
                        locations = ParcelReader.createTypedList(parcel, resultValue, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationResult(locations);
            }

            // Reached for every creatorType outside 0 to 28, so each such index builds a
            // RequestListParcel.
            default: {
                boolean firstFlag = false;
                ArrayList<LocationRequest> requests = null;
                boolean secondFlag = false;
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int requestListValue = parcel.readInt();
                    char ch = (char)requestListValue;
                    // Id 1 is the LocationRequest list, id 2 the first boolean and id 3 the
                    // second, matching the constructor's argument order.
                    if (ch != 0x1) {
                        if (ch != 0x2) {
                            if (ch != 0x3) {
                                ParcelReader.skipUnknownField(requestListValue, parcel);
                            } else {
                                secondFlag = ParcelReader.readBoolean(requestListValue, parcel);
                            }
                        } else {
                            firstFlag = ParcelReader.readBoolean(requestListValue, parcel);
                        }
                    } else {
                        requests = ParcelReader.createTypedList(parcel, requestListValue, LocationRequest.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RequestListParcel(requests, firstFlag, secondFlag);
            }
        }
    }

    /**
     * Picks the element type by the same creatorType index as createFromParcel. The size goes
     * straight to the array allocation: zero gives an empty array, a negative size makes Java
     * throw NegativeArraySizeException, and every element starts as null.
     */
    @Override
    public final Object[] newArray(int size){
        switch(this.creatorType) {

            case 0:
                return new Attachment[size];
            case 1:
                return new Extension[size];
            case 2:
                return new Extras[size];
            case 3:
                return new Envelope[size];
            case 4:
                return new Detail[size];
            case 5:
                return new BlobStringParcel[size];
            case 6:
                return new IdNameParcel[size];
            case 7:
                return new NameFlagParcel[size];
            case 8:
                return new LinkUriParcel[size];
            case 9:
                return new TargetUriParcel[size];
            case 10:
                return new EnumParcel[size];
            case 11:
                return new SizedBlobParcel[size];
            case 12:
                return new ParcelList[size];
            case 13:
                return new BoolParcel[size];
            case 14:
                return new ModeParcel[size];
            case 15:
                return new StringParcel[size];
            case 16:
                return new ErrorArrayParcel[size];
            case 17:
                return new ErrorParcel[size];
            case 18:
                return new TransportListParcel[size];
            case 19:
                return new TransportParcel[size];
            case 20:
                return new ChannelParcel[size];
            case 21:
                return new RegisterRequestParams[size];
            case 22:
                return new ChannelListParcel[size];
            case 23:
                return new SignRequestParams[size];
            case 24:
                return new TimedLocationParcel[size];
            case 25:
                return new LocationAvailability[size];
            case 26:
                return new FlaggedLocationParcel[size];
            case 27:
                return new LocationRequest[size];
            case 28:
                return new LocationResult[size];
            // As in createFromParcel, any index outside 0 to 28 gets a RequestListParcel array.
            default:
                return new RequestListParcel[size];

        }
    }
}
