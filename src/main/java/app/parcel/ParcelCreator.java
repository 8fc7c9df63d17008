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
    public final int creatorType;

    public ParcelCreator(int type){
        this.creatorType = type;
    }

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

                int size = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < size) {
                    int value = parcel.readInt();
                    switch ((char) value) {
                        case 2:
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
                            ParcelReader.skipUnknownField(value, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(size, parcel);
                return new Attachment(stringParcel, listParcel, flagHolder, booleanWrapper, longHolder, booleanHolder, boolParcel, sizeParcel, flagWrapper, byteArrayList);
            }

            case 1: {
                boolean flag = false;

                int boolParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < boolParcelId) {
                    int parcelId2 = parcel.readInt();
                    if ((char) parcelId2 == 1) {
                        flag = ParcelReader.readBoolean(parcelId2, parcel);
                    } else {
                        ParcelReader.skipUnknownField(parcelId2, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(boolParcelId, parcel);
                return new Extension(flag);
            }

            case 2: {
                byte[] initBytes = null;
                byte[] byteArray = null;

                int extrasParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < extrasParcelId) {
                    int extrasParcelIdBytes = parcel.readInt();
                    switch ((char) extrasParcelIdBytes) {
                        case 1:
                            initBytes = ParcelReader.createByteArray(extrasParcelIdBytes, parcel);
                            break;
                        case 2:
                            byteArray = ParcelReader.createByteArray(extrasParcelIdBytes, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(extrasParcelIdBytes, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(extrasParcelId, parcel);
                return new Extras(initBytes, byteArray);
            }

            case 3: {
                byte[] envelopeBytes = null;
                boolean boolEnvelope = false;

                int envelopeParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < envelopeParcelId) {
                    int envelopeId = parcel.readInt();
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
                ParcelReader.ensureAtEnd(envelopeParcelId, parcel);
                return new Envelope(envelopeBytes, boolEnvelope);
            }

            case 4: {
                byte[] detailBytes = null;
                byte[] detailBytes1 = null;
                byte[] detailBytes2 = null;
                byte[] detailBytes3 = null;
                byte[] detailBytes4 = null;

                int detailParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < detailParcelId) {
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
                ParcelReader.ensureAtEnd(detailParcelId, parcel);
                return new Detail(detailBytes, detailBytes1, detailBytes2, detailBytes3, detailBytes4);
            }

            case 5: {
                byte[] attachmentByteArray = null;
                byte[] attachmentByteArray1 = null;
                byte[] attachmentByteArray2 = null;
                String[] string = null;

                int blobParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < blobParcelId) {
                    int b = parcel.readInt();
                    char temp1 = (char) b;
                    if (temp1 == 2) {
                        attachmentByteArray = ParcelReader.createByteArray(b, parcel);
                    } else if (temp1 == 3) {
                        attachmentByteArray1 = ParcelReader.createByteArray(b, parcel);
                    } else if (temp1 == 4) {
                        attachmentByteArray2 = ParcelReader.createByteArray(b, parcel);
                    } else if (temp1 != 5) {
                        ParcelReader.skipUnknownField(b, parcel);
                    } else {
                        string = ParcelReader.createStringArray(b, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(blobParcelId, parcel);
                return new BlobStringParcel(attachmentByteArray, attachmentByteArray1, attachmentByteArray2, string);
            }

            case 6: {
                int parcelId3 = 0;
                String string1 = null;
                int key = 0;

                int idNameParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < idNameParcelId) {
                    int idNameParcelValue = parcel.readInt();
                    char c = (char) idNameParcelValue;
                    if (c == 2) {
                        parcelId3 = ParcelReader.readInt(idNameParcelValue, parcel);
                    } else if (c == 3) {
                        string1 = ParcelReader.createString(idNameParcelValue, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(idNameParcelValue, parcel);
                    } else {
                        key = ParcelReader.readInt(idNameParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(idNameParcelId, parcel);
                return new IdNameParcel(parcelId3, string1, key);
            }

            case 7: {
                String nameString = null;
                Boolean booleanAttachment = null;
                String nameString1 = null;
                String nameString2 = null;

                int nameFlagParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < nameFlagParcelId) {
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
                ParcelReader.ensureAtEnd(nameFlagParcelId, parcel);
                return new NameFlagParcel(nameString, booleanAttachment, nameString1, nameString2);
            }

            case 8: {
                CompositeRecord compositeRecord = null;
                Uri uri = null;
                byte[] byteArray1 = null;
                int linkUriParcelId = ParcelReader.readHeader(parcel);

                while (parcel.dataPosition() < linkUriParcelId) {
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
                ParcelReader.ensureAtEnd(linkUriParcelId, parcel);
                return new LinkUriParcel(compositeRecord, uri, byteArray1);
            }

            case 9: {
                ExtendedValue extendedValue = null;
                Uri targetUriUri = null;
                byte[] linkUriByteArray = null;
                int targetUriParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < targetUriParcelId) {
                    int temp6 = parcel.readInt();
                    switch ((char) temp6) {
                        case 2:
                            extendedValue = (ExtendedValue) ParcelReader.createParcelable(parcel, temp6, ExtendedValue.CREATOR);
                            break;
                        case 3:
                            targetUriUri = (Uri) ParcelReader.createParcelable(parcel, temp6, Uri.CREATOR);
                            break;
                        case 4:
                            linkUriByteArray = ParcelReader.createByteArray(temp6, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(temp6, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(targetUriParcelId, parcel);
                return new TargetUriParcel(extendedValue, targetUriUri, linkUriByteArray);
            }

            case 10: {
                int enumValue = parcel.readInt();
                try {
                    return EnumParcel.fromInt(enumValue);
                } catch (EnumParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 11: {
                byte[] byteArrayLinked1 = null;
                byte[] byteArrayAttachment = null;
                byte[] linkUriByteArray2 = null;
                long sizeBlob = 0L;
                int sizeParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < sizeParcelId) {
                    int sizeParcelLong = parcel.readInt();
                    char c = (char) sizeParcelLong;
                    if (c == 1) {
                        sizeBlob = ParcelReader.readLong(sizeParcelLong, parcel);
                    } else if (c == 2) {
                        byteArrayLinked1 = ParcelReader.createByteArray(sizeParcelLong, parcel);
                    } else if (c == 3) {
                        byteArrayAttachment = ParcelReader.createByteArray(sizeParcelLong, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipUnknownField(sizeParcelLong, parcel);
                    } else {
                        linkUriByteArray2 = ParcelReader.createByteArray(sizeParcelLong, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(sizeParcelId, parcel);
                return new SizedBlobParcel(sizeBlob, byteArrayLinked1, byteArrayAttachment, linkUriByteArray2);
            }

            case 12: {
                ArrayList<SizedBlobParcel> sizedBlobList = null;
                int listParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < listParcelId) {
                    int listParcelValue = parcel.readInt();
                    if ((char) listParcelValue == 1) {
                        sizedBlobList = ParcelReader.createTypedList(parcel, listParcelValue, SizedBlobParcel.CREATOR);
                    } else {
                        ParcelReader.skipUnknownField(listParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(listParcelId, parcel);
                return new ParcelList(sizedBlobList);
            }

            case 13: {
                boolean temp7 = false;
                int boolParcelId2 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < boolParcelId2) {
                    int boolInt = parcel.readInt();
                    if ((char) boolInt == 1) {
                        temp7 = ParcelReader.readBoolean(boolInt, parcel);
                    } else {
                        ParcelReader.skipUnknownField(boolInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(boolParcelId2, parcel);
                return new BoolParcel(temp7);
            }

            case 14: {
                ModeParcel modeParcel;
                int modeValue = parcel.readInt();
                try {
                    modeParcel = ModeParcel.fromInt(modeValue);
                    return modeParcel;
                } catch (ModeParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            case 15: {
                String intString = null;
                int stringParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < stringParcelId) {
                    int stringValue = parcel.readInt();
                    if ((char) stringValue == 2) {
                        intString = ParcelReader.createString(stringValue, parcel);
                    } else {
                        ParcelReader.skipUnknownField(stringValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(stringParcelId, parcel);
                return new StringParcel(intString);
            }

            case 16: {
                int errorArrayValue = parcel.readInt();
                try {
                    return ErrorParcel.fromCode(errorArrayValue);
                } catch (ErrorParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 17: {
                int errorCode = 0;
                String temp9 = null;
                String temp10 = null;
                int errorParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < errorParcelId) {
                    int errorParcelValue = parcel.readInt();
                    char ch = (char) errorParcelValue;
                    if (ch == 2) {
                        errorCode = ParcelReader.readInt(errorParcelValue, parcel);
                    } else if (ch == 3) {
                        temp9 = ParcelReader.createString(errorParcelValue, parcel);
                    } else if (ch != 4) {
                        ParcelReader.skipUnknownField(errorParcelValue, parcel);
                    } else {
                        temp10 = ParcelReader.createString(errorParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(errorParcelId, parcel);
                return new ErrorParcel(errorCode, temp9, temp10);
            }

            case 18: {
                byte[] transportBytes = null;
                ArrayList<Transport> transportList = null;
                int transportVersion = 0;
                String transportString = null;
                int transportListParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < transportListParcelId) {
                    int transportListParcelValue = parcel.readInt();
                    char ch = (char) transportListParcelValue;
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
                ParcelReader.ensureAtEnd(transportListParcelId, parcel);
                return new TransportListParcel(transportVersion, transportBytes, transportString, transportList);
            }

            case 19: {
                String addressString = parcel.readString();
                try {
                    TransportParcel transportParcel = TransportParcel.fromString(addressString);
                    return transportParcel;
                } catch (TransportParseException e) {
                    throw new RuntimeException(e);
                }
            }

            case 20: {
                String attachmentString = null;
                String nameChannel1 = null;
                int channelIntValue = 0;
                byte[] channelBytes = null;
                int channelParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < channelParcelId) {
                    int channelParcelValue = parcel.readInt();
                    char ch = (char) channelParcelValue;
                    if (ch == 1) {
                        channelIntValue = ParcelReader.readInt(channelParcelValue, parcel);
                    } else if (ch != 2) {
                        if (ch == 3) {
                            channelBytes = ParcelReader.createByteArray(channelParcelValue, parcel);
                        } else if (ch != 4) {
                            ParcelReader.skipUnknownField(channelParcelValue, parcel);
                        } else {
                            nameChannel1 = ParcelReader.createString(channelParcelValue, parcel);
                        }
                    } else {
                        attachmentString = ParcelReader.createString(channelParcelValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(channelParcelId, parcel);
                return new ChannelParcel(attachmentString, nameChannel1, channelIntValue, channelBytes);
            }

            case 21: {
                Integer rpInteger = null;
                Double rpDouble = null;
                Uri rpUri = null;
                ArrayList<ChannelParcel> rpList = null;
                ArrayList<ChannelListParcel> rpListChannel = null;
                ErrorParcel rpErrorParcel = null;
                String rpString = null;
                int rpParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < rpParcelId) {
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
                ParcelReader.ensureAtEnd(rpParcelId, parcel);
                return new RegisterRequestParams(rpInteger, rpDouble, rpUri, rpList, rpListChannel, rpErrorParcel, rpString);
            }

            case 22: {
                TransportListParcel channelTransportList = null;
                String temp15 = null;
                String channelString2 = null;
                int channelListParcId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < channelListParcId) {
                    int channelListParcValue = parcel.readInt();
                    char ch = (char) channelListParcValue;
                    if (ch == 2) {
                        channelTransportList = (TransportListParcel) ParcelReader.createParcelable(parcel, channelListParcValue, TransportListParcel.CREATOR);
                    } else if (ch == 3) {
                        temp15 = ParcelReader.createString(channelListParcValue, parcel);
                    } else if (ch != 4) {
                        ParcelReader.skipUnknownField(channelListParcValue, parcel);
                    } else {
                        channelString2 = ParcelReader.createString(channelListParcValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(channelListParcId, parcel);
                return new ChannelListParcel(channelTransportList, temp15, channelString2);
            }

            case 23: {
                Integer signBuild = null;
                Double signDouble = null;
                Uri channelUriTemp = null;
                byte[] signBytes = null;
                ArrayList<ChannelListParcel> channelListTemp = null;
                ErrorParcel requestError = null;
                String signString = null;
                int signInt = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < signInt) {
                    int _byte = parcel.readInt();
                    switch ((char) _byte) {
                        case 2:
                            signBuild = ParcelReader.readIntegerObject(_byte, parcel);
                            break;
                        case 3:
                            signDouble = ParcelReader.readDoubleObject(_byte, parcel);
                            break;
                        case 4:
                            channelUriTemp = (Uri) ParcelReader.createParcelable(parcel, _byte, Uri.CREATOR);
                            break;
                        case 5:
                            signBytes = ParcelReader.createByteArray(_byte, parcel);
                            break;
                        case 6:
                            channelListTemp = ParcelReader.createTypedList(parcel, _byte, ChannelListParcel.CREATOR);
                            break;
                        case 7:
                            requestError = (ErrorParcel) ParcelReader.createParcelable(parcel, _byte, ErrorParcel.CREATOR);
                            break;
                        case 8:
                            signString = ParcelReader.createString(_byte, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(_byte, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(signInt, parcel);
                return new SignRequestParams(signBuild, signDouble, channelUriTemp, signBytes, channelListTemp, requestError, signString);
            }

            case 24: {
                zze mBrain = null;
                int mSizeBox = 0;
                boolean bl = false;
                long mTimedLong = Long.MAX_VALUE;
                int timedParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < timedParcelId) {
                    int nBox = parcel.readInt();
                    char ch = (char)nBox;
                    if (ch != 0x1) {
                        if (ch != 0x2) {
                            if (ch != 0x3) {
                                if (ch != 0x5) {
                                    ParcelReader.skipUnknownField(nBox, parcel);
                                } else {
                                    mBrain = (zze)ParcelReader.createParcelable(parcel, nBox, zze.CREATOR);
                                }
                            } else {
                                bl = ParcelReader.readBoolean(nBox, parcel);
                            }
                        } else {
                            mSizeBox = ParcelReader.readInt(nBox, parcel);
                        }
                    } else {
                        mTimedLong = ParcelReader.readLong(nBox, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(timedParcelId, parcel);
                return new TimedLocationParcel(mTimedLong, mSizeBox, bl, mBrain);
            }

            case 25: {
                LocationSampleParcel[] samples = null;
                long elapsedTime = 0L;
                int cellStatus = 1;
                int wifiStatus = 1;
                int locationStatus = 1000;
                int availabilityParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < availabilityParcelId) {
                    int nBox1 = parcel.readInt();
                    switch ((char) nBox1) {
                        case 1:
                            cellStatus = ParcelReader.readInt(nBox1, parcel);
                            break;
                        case 2:
                            wifiStatus = ParcelReader.readInt(nBox1, parcel);
                            break;
                        case 3:
                            elapsedTime = ParcelReader.readLong(nBox1, parcel);
                            break;
                        case 4:
                            locationStatus = ParcelReader.readInt(nBox1, parcel);
                            break;
                        case 5:
                            samples = (LocationSampleParcel[]) ParcelReader.createTypedArray(parcel, nBox1, LocationSampleParcel.CREATOR);
                            break;
                        case 6:
                            // field 6 is read but not used
                            ParcelReader.readBoolean(nBox1, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(nBox1, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(availabilityParcelId, parcel);
                return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedTime, samples);
            }

            case 26: {
                zze mBrain2 = null;
                boolean bl1 = false;
                int flaggedParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < flaggedParcelId) {
                    int flaggedValue = parcel.readInt();
                    char ch = (char)flaggedValue;
                    if (ch != 0x1) {
                        if (ch != 0x2) {
                            ParcelReader.skipUnknownField(flaggedValue, parcel);
                        } else {
                            mBrain2 = (zze)ParcelReader.createParcelable(parcel, flaggedValue, zze.CREATOR);
                        }
                    } else {
                        bl1 = ParcelReader.readBoolean(flaggedValue, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(flaggedParcelId, parcel);
                return new FlaggedLocationParcel(bl1, mBrain2);
            }

            case 27: {
                WorkSource workSource = new WorkSource();
                zze clientIdentity = null;
                boolean waitForAccuracy = false;
                int granularity = 0;
                int throttleBehavior = 0;
                boolean bypass = false;
                long maxAgeLimit = -1L;
                float minDistance = 0.0F;
                int maxUpdates = Integer.MAX_VALUE;
                long duration = Long.MAX_VALUE;
                long maxAge = Long.MAX_VALUE;
                long maxDelay = 0L;
                long minInterval = 600000L;
                long interval = 3600000L;
                int priority = 102;

                int requestParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < requestParcelId) {
                    int n2 = parcel.readInt();
                    switch ((char) n2) {
                        case 0x1:
                            priority = ParcelReader.readInt(n2, parcel);
                            break;
                        case 0x2:
                            interval = ParcelReader.readLong(n2, parcel);
                            break;
                        case 0x3:
                            minInterval = ParcelReader.readLong(n2, parcel);
                            break;
                        case 0x5:
                            duration = ParcelReader.readLong(n2, parcel);
                            break;
                        case 0x6:
                            maxUpdates = ParcelReader.readInt(n2, parcel);
                            break;
                        case 0x7:
                            minDistance = ParcelReader.readFloat(n2, parcel);
                            break;
                        case 0x8:
                            maxDelay = ParcelReader.readLong(n2, parcel);
                            break;
                        case 0x9:
                            waitForAccuracy = ParcelReader.readBoolean(n2, parcel);
                            break;
                        case 0xa:
                            maxAge = ParcelReader.readLong(n2, parcel);
                            break;
                        case 0xb:
                            maxAgeLimit = ParcelReader.readLong(n2, parcel);
                            break;
                        case 0xc:
                            granularity = ParcelReader.readInt(n2, parcel);
                            break;
                        case 0xd:
                            throttleBehavior = ParcelReader.readInt(n2, parcel);
                            break;
                        case 0xf:
                            bypass = ParcelReader.readBoolean(n2, parcel);
                            break;
                        case 0x10:
                            workSource = (WorkSource)ParcelReader.createParcelable(parcel, n2, WorkSource.CREATOR);
                            break;
                        case 0x11:
                            clientIdentity = (zze)ParcelReader.createParcelable(parcel, n2, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(n2, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(requestParcelId, parcel);
                return new LocationRequest(priority, interval, minInterval, maxDelay, duration, maxAge, maxUpdates, minDistance, waitForAccuracy, maxAgeLimit, granularity, throttleBehavior, bypass, workSource, clientIdentity);
            }

            case 28: {
                List<Location> locations = LocationResult.b;
                int resultParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < resultParcelId) {
                    int resultValue = parcel.readInt();
                    if ((char)resultValue != 0x1) {
                        ParcelReader.skipUnknownField(resultValue, parcel);
                    } else {
                        locations = ParcelReader.createTypedList(parcel, resultValue, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(resultParcelId, parcel);
                return new LocationResult(locations);
            }

            default: {
                boolean firstFlag = false;
                ArrayList<LocationRequest> requests = null;
                boolean secondFlag = false;
                int requestListParcelId = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < requestListParcelId) {
                    int requestListValue = parcel.readInt();
                    char ch = (char)requestListValue;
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
                ParcelReader.ensureAtEnd(requestListParcelId, parcel);
                return new RequestListParcel(requests, firstFlag, secondFlag);
            }
        }
    }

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
            default:
                return new RequestListParcel[size];

        }
    }
}
