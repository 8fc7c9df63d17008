/*
 * Builds parcelable objects of 30 kinds from a Parcel, with the kind fixed by the type number
 * given at construction, and allocates arrays of the matching class; two static helpers write Item
 * and Status2 objects in the layouts the reader expects. Every read case follows one path:
 * readHeader returns the position where the object's fields end, a loop reads one int header per
 * field, takes the field id from the header's low 16 bits and hands the whole header to a
 * ParcelReader helper, and ensureAtEnd receives the same end bound once the loop stops. Fields may
 * arrive in any order, a repeated id overwrites the earlier value, an absent id leaves the local's
 * default in place, and ids a case does not list go to skipField. newArray and createFromParcel
 * must map each type number to the same class, and every number outside 0 to 28 lands on Count in
 * both.
 */
package app.parcel2;

import parcelreader.ParcelReader;

import parcelwriter.ParcelWriter;

import app.support2.Batch;
import app.support2.BatchResult;
import app.support2.Bundled;
import app.support2.Detail;
import app.support2.Holder;
import app.support2.Item;
import app.support2.Range;
import app.support2.Settings;
import app.support2.Status2;
import app.support2.Token;

import binder.BinderPair;
import binder.BinderTriple;

import payload.Count;
import payload.Envelope;
import payload.Label;
import payload.Payload;
import payload.Text;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzek;

import java.util.ArrayList;

import location.LocationSampleParcel;

/**
 * The instance holds no state besides the type number, so one instance can serve any number of
 * reads and array allocations of its single kind without anything carrying over between calls.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds and allocates.
    public final int type;

    /**
     * No range check is made here: any int is accepted, and values outside 0 to 28, negatives
     * included, send both methods to their default branch, so for example type 29 or -1 reads
     * fields 2 and 3 into a Count.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // The array class for each type matches the class createFromParcel builds for that type,
        // so results of this creator fit into arrays it allocates; adding or renumbering a case
        // here needs the same change in createFromParcel, or arrays and objects stop matching.
        // Example: type 12 allocates BinderPair[size] here and builds a BinderPair below.
        switch (type) {
            case 0: return new Result[size];
            case 1: return new Flags[size];
            case 2: return new LocationSampleParcel[size];
            case 3: return new Group[size];
            case 4: return new Quad[size];
            // Two different Request classes are in use: type 5 builds the one in this package and
            // type 20 the one in app.support2, so the fully qualified names keep them apart.
            case 5: return new app.parcel2.Request[size];
            case 6: return new Pair[size];
            case 7: return new Collection2[size];
            case 8: return new Schedule[size];
            case 9: return new Sensor[size];
            case 10: return new Timeout[size];
            case 11: return new Wrapper[size];
            case 12: return new BinderPair[size];
            case 13: return new BinderTriple[size];
            case 14: return new Range[size];
            case 15: return new Detail[size];
            case 16: return new Holder[size];
            case 17: return new Bundled[size];
            case 18: return new Item[size];
            case 19: return new Token[size];
            case 20: return new app.support2.Request[size];
            case 21: return new Batch[size];
            case 22: return new BatchResult[size];
            case 23: return new Status2[size];
            case 24: return new Settings[size];
            case 25: return new Label[size];
            case 26: return new Payload[size];
            case 27: return new Envelope[size];
            case 28: return new Text[size];
            // The default branch covers every number not listed, so Count is both the class for
            // type 29 and the fallback for any out-of-range type.
            default: return new Count[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every branch returns from inside its own block, so no case falls through into the next
        // one.
        switch (type) {
            case 0: {
                // readHeader consumes the object's own header and returns the data position where
                // its fields end; the loop uses that bound instead of a field count.
                int end = ParcelReader.readHeader(parcel);
                Status status = null;
                Flags flags = null;
                // The loop runs while the position is before end, so an object with no fields
                // skips the loop and the constructor receives only the defaults set above.
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header; the full header is passed on to the
                    // reader helpers, while only its low 16 bits choose the field.
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits, so a header of 0x00040001 selects
                    // field 1 here.
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 holds a nested Status rebuilt through Status.CREATOR; if the
                        // field never appears, status stays null and Result receives null.
                        status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    } else if (field != 2) {
                        // Ids other than 1 and 2 are handed to skipField instead of being read as
                        // data, so extra fields do not end the decoding of the known ones.
                        ParcelReader.skipField(header, parcel);
                    } else {
                        flags = (Flags) ParcelReader.readParcelable(parcel, header, Flags.CREATOR);
                    }
                }
                // Runs after the loop with the same end bound, so whatever it checks sees the
                // position reached after the last field was read.
                ParcelReader.ensureAtEnd(end, parcel);
                // Result takes the status first and the flags second, matching field ids 1 and 2.
                return new Result(status, flags);
            }
            case 1: {
                int end = ParcelReader.readHeader(parcel);
                // All six flags default to false, so a parcel that lacks, say, field 4 yields
                // Flags with the fourth value false while the other five keep what was written.
                boolean first = false;
                boolean second = false;
                boolean third = false;
                boolean fourth = false;
                boolean fifth = false;
                boolean sixth = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Ids 1 to 6 map one to one onto the six constructor arguments in order; any
                    // higher or lower id reaches the default skip.
                    switch ((char) header) {
                        case 1:
                            first = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 2:
                            second = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            third = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            fourth = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            fifth = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            sixth = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Flags(first, second, third, fourth, fifth, sixth);
            }
            case 2: {
                int end = ParcelReader.readHeader(parcel);
                // Absent time fields read as -1 and absent status fields as 1, and these defaults
                // reach the constructor unchanged when the writer left the field out.
                long firstTime = -1;
                long secondTime = -1;
                int firstStatus = 1;
                int secondStatus = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Fields 1 and 2 are ints and fields 3 and 4 are longs; the constructor
                        // takes both ints before both longs, so its argument order matches the
                        // field numbering.
                        firstStatus = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        secondStatus = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        firstTime = ParcelReader.readLong(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondTime = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationSampleParcel(firstStatus, secondStatus, firstTime, secondTime);
            }
            case 3: {
                int end = ParcelReader.readHeader(parcel);
                int count = 0;
                // quads stays null, not an empty list, when field 1 is absent.
                ArrayList quads = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is a list whose elements are each rebuilt by Quad.CREATOR as
                        // readTypedList walks it.
                        quads = ParcelReader.readTypedList(parcel, header, Quad.CREATOR);
                    } else if (field != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        count = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Group takes the list first and the count second, which is field order 1 then 2;
                // the count is read as its own field and not taken from the list size, so the two
                // values come from separate data.
                return new Group(quads, count);
            }
            case 4: {
                int end = ParcelReader.readHeader(parcel);
                // All four ints default to 0 and reach the constructor in field order 1 to 4.
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = ParcelReader.readInt(header, parcel);
                    } else if (field == 2) {
                        second = ParcelReader.readInt(header, parcel);
                    } else if (field == 3) {
                        third = ParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        fourth = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Quad(first, second, third, fourth);
            }
            case 5: {
                int end = ParcelReader.readHeader(parcel);
                // Locals are declared in a different order from the fields, but the constructor
                // call below lists them by field number 1 through 9.
                long firstTime = 0;
                String firstText = null;
                int[] values = null;
                String secondText = null;
                String thirdText = null;
                long secondTime = 0;
                boolean firstFlag = false;
                boolean secondFlag = false;
                // workSource stays null when field 3 is absent, unlike type 8, which starts from
                // an empty WorkSource.
                WorkSource workSource = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            firstFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            // Field 5 is an int array; values stays null if the field never
                            // appears.
                            values = ParcelReader.readIntArray(header, parcel);
                            break;
                        case 6:
                            secondFlag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        // The char literals '\b' and '\t' are field ids 8 and 9.
                        case '\b':
                            secondTime = ParcelReader.readLong(header, parcel);
                            break;
                        case '\t':
                            thirdText = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Argument order is by field id: 1 firstTime, 2 firstFlag, 3 workSource, 4
                // firstText, 5 values, 6 secondFlag, 7 secondText, 8 secondTime, 9 thirdText.
                return new app.parcel2.Request(firstTime, firstFlag, workSource, firstText, values, secondFlag, secondText, secondTime, thirdText);
            }
            case 6: {
                int end = ParcelReader.readHeader(parcel);
                int first = 0;
                int second = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = ParcelReader.readInt(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        second = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Pair receives fields 1 and 2 in order; both default to 0.
                return new Pair(first, second);
            }
            case 7: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList pairs = null;
                String firstText = null;
                ArrayList entries = null;
                String secondText = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Fields 1 and 3 are both typed lists but use different element creators:
                        // Pair.CREATOR for field 1 and the g_2 creator for field 3.
                        pairs = ParcelReader.readTypedList(parcel, header, Pair.CREATOR);
                    } else if (field == 2) {
                        firstText = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        entries = ParcelReader.readTypedList(parcel, header, com.google.android.gms.common.internal.g_2.CREATOR);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondText = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Argument order matches ids 1 to 4; each list or string that was not sent reaches
                // Collection2 as null.
                return new Collection2(pairs, firstText, entries, secondText);
            }
            case 8: {
                int end = ParcelReader.readHeader(parcel);
                // Defaults here differ from the other cases: 102 for field 3 and Long.MAX_VALUE
                // for fields 1 and 4 are kept whenever those fields are missing.
                int secondValue = 102;
                long firstTime = Long.MAX_VALUE;
                long secondTime = Long.MAX_VALUE;
                int firstValue = 0;
                boolean flag = false;
                int thirdValue = 0;
                // Starts as a new, empty WorkSource so an absent field 6 never yields null; a
                // present field 6 replaces it with whatever readParcelable returns.
                WorkSource workSource = new WorkSource();
                zze extra = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            firstValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            secondValue = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            secondTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            thirdValue = ParcelReader.readInt(header, parcel);
                            break;
                        // There is no case for id 8, so a field 8 in the parcel goes to the
                        // default skip; '\t' is field 9, which fills extra.
                        case '\t':
                            extra = (zze) ParcelReader.readParcelable(parcel, header, zze.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes ids in the order 1, 2, 3, 4, 5, 7, 6, 9: thirdValue from
                // field 7 comes before workSource from field 6.
                return new Schedule(firstTime, firstValue, secondValue, secondTime, flag, thirdValue, workSource, extra);
            }
            case 9: {
                int end = ParcelReader.readHeader(parcel);
                float[] values = null;
                float firstValue = 0.0f;
                float secondValue = 0.0f;
                long time = 0;
                // kind is a byte even though field 7 carries a four-byte int; the narrowing
                // happens in the field 7 case below.
                byte kind = 0;
                float thirdValue = 0.0f;
                float fourthValue = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // An empty field leaves the array null.
                            int size = ParcelReader.readSize(header, parcel);
                            // Remembers where the field's data starts, right after readSize, so
                            // the parcel can be moved to the exact end of the field afterwards.
                            int dataPosition = parcel.dataPosition();
                            if (size != 0) {
                                values = parcel.createFloatArray();
                                // Jumping to start plus size puts the next header read at the end
                                // of this field however many bytes createFloatArray consumed,
                                // which keeps the loop aligned with the field layout.
                                parcel.setDataPosition(dataPosition + size);
                                break;
                            } else {
                                // A size of 0 means no array was written; values is set to null,
                                // which also clears an array taken from an earlier duplicate field
                                // 1.
                                values = null;
                                break;
                            }
                        // Ids 2 and 3 are listed but share the skip path with unknown ids, so
                        // whatever they hold never reaches Sensor.
                        case 2:
                        case 3:
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                        case 4:
                            firstValue = ParcelReader.readFloat(header, parcel);
                            break;
                        case 5:
                            secondValue = ParcelReader.readFloat(header, parcel);
                            break;
                        case 6:
                            time = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            // The size check with 4 runs before the raw readInt, because this
                            // field is read straight from the parcel rather than through a typed
                            // ParcelReader helper.
                            ParcelReader.checkFieldSize(parcel, header, 4);
                            // Casting to byte keeps only the low 8 bits: a sent value of 300
                            // (0x12C) becomes 44 (0x2C), and 200 becomes -56.
                            kind = (byte) parcel.readInt();
                            break;
                        case '\b':
                            thirdValue = ParcelReader.readFloat(header, parcel);
                            break;
                        case '\t':
                            fourthValue = ParcelReader.readFloat(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order is by id: 1, 4, 5, 6, 7, 8, 9.
                return new Sensor(values, firstValue, secondValue, time, kind, thirdValue, fourthValue);
            }
            case 10: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                long time = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Only field 2 (a long) and field 6 (a boolean) are read; every other id is
                    // skipped.
                    if (field != 2) {
                        if (field != 6) {
                            ParcelReader.skipField(header, parcel);
                        } else {
                            flag = ParcelReader.readBoolean(header, parcel);
                        }
                    } else {
                        time = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Timeout takes time before flag, that is field 2 and then field 6.
                return new Timeout(time, flag);
            }
            case 11: {
                int end = ParcelReader.readHeader(parcel);
                int code = 0;
                String text = null;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is a list of zzek elements; field 3 is not read, and field 4
                        // holds the text.
                        entries = ParcelReader.readTypedList(parcel, header, zzek.CREATOR);
                    } else if (field == 2) {
                        code = ParcelReader.readInt(header, parcel);
                    } else if (field != 4) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        text = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Wrapper takes code (field 2), text (field 4), then entries (field 1), so its
                // argument order differs from the id order.
                return new Wrapper(code, text, entries);
            }
            case 12: {
                int end = ParcelReader.readHeader(parcel);
                IBinder binder = null;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(header, parcel);
                    } else if (field != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // readBinder gives the IBinder from field 2; binder stays null if the
                        // field is absent.
                        binder = ParcelReader.readBinder(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // BinderPair takes the flag from field 1 before the binder from field 2.
                return new BinderPair(flag, binder);
            }
            case 13: {
                int end = ParcelReader.readHeader(parcel);
                boolean flag = false;
                IBinder firstBinder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        flag = ParcelReader.readBoolean(header, parcel);
                    } else if (field == 2) {
                        firstBinder = ParcelReader.readBinder(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondBinder = ParcelReader.readBinder(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The two binders come from fields 2 and 3 and are passed in that order after the
                // flag from field 1.
                return new BinderTriple(flag, firstBinder, secondBinder);
            }
            case 14: {
                int end = ParcelReader.readHeader(parcel);
                long firstTime = 0;
                long secondTime = 0;
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        firstTime = ParcelReader.readLong(header, parcel);
                    } else if (field == 2) {
                        value = ParcelReader.readInt(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        secondTime = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Range takes the int from field 2 first and then the longs from fields 1 and 3,
                // so its argument order differs from the id order.
                return new Range(value, firstTime, secondTime);
            }
            case 15: {
                int end = ParcelReader.readHeader(parcel);
                String firstText = null;
                String secondText = null;
                Status2 status = null;
                String thirdText = null;
                Item firstItem = null;
                Item secondItem = null;
                Item thirdItem = null;
                long firstTime = 0;
                long secondTime = 0;
                long thirdTime = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // Ids start at 2 in this layout; a field 1 goes to skipField like any
                        // unknown id.
                        case 2:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            status = (Status2) ParcelReader.readParcelable(parcel, header, Status2.CREATOR);
                            break;
                        case 5:
                            firstTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 6:
                            flag = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 7:
                            thirdText = ParcelReader.readString(header, parcel);
                            break;
                        case '\b':
                            firstItem = (Item) ParcelReader.readParcelable(parcel, header, Item.CREATOR);
                            break;
                        case '\t':
                            secondTime = ParcelReader.readLong(header, parcel);
                            break;
                        // '\n' is field 10 and '\f' is field 12; fields 8, 10 and 12 each hold a
                        // separate Item, so any of the three can be present or null on its own.
                        case '\n':
                            secondItem = (Item) ParcelReader.readParcelable(parcel, header, Item.CREATOR);
                            break;
                        case 11:
                            thirdTime = ParcelReader.readLong(header, parcel);
                            break;
                        case '\f':
                            thirdItem = (Item) ParcelReader.readParcelable(parcel, header, Item.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order follows ids 2 through 12.
                return new Detail(firstText, secondText, status, firstTime, flag, thirdText, firstItem, secondTime, secondItem, thirdTime, thirdItem);
            }
            case 16: {
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Holder reads its bundle from field 1 and skips every other id.
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Holder(bundle);
            }
            case 17: {
                int end = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Bundled reads its bundle from field 2, not 1 as type 16 does, so a bundle
                    // sent under id 1 is skipped here.
                    if ((char) header != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Bundled(bundle);
            }
            case 18: {
                int end = ParcelReader.readHeader(parcel);
                long time = 0;
                String name = null;
                Bundled bundled = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // These ids match writeItem: 2 name, 3 bundled, 4 text, 5 time; a field 1 is
                    // skipped.
                    if (field == 2) {
                        name = ParcelReader.readString(header, parcel);
                    } else if (field == 3) {
                        // The nested Bundled is rebuilt through Bundled.CREATOR and stays null
                        // when field 3 is absent.
                        bundled = (Bundled) ParcelReader.readParcelable(parcel, header, Bundled.CREATOR);
                    } else if (field == 4) {
                        text = ParcelReader.readString(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        time = ParcelReader.readLong(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Item receives name, bundled, text and time, which is ids 2 to 5 in order.
                return new Item(name, bundled, text, time);
            }
            case 19: {
                int end = ParcelReader.readHeader(parcel);
                long time = 0;
                int value = 0;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        text = ParcelReader.readString(header, parcel);
                    } else if (field == 2) {
                        time = ParcelReader.readLong(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        value = ParcelReader.readInt(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Token takes text (field 1), time (field 2) and value (field 3).
                return new Token(text, time, value);
            }
            case 20: {
                int end = ParcelReader.readHeader(parcel);
                long firstTime = 0;
                String firstText = null;
                byte[] bytes = null;
                String secondText = null;
                Bundle bundle = null;
                int value = 0;
                long secondTime = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 2:
                            // Field 2 is a byte array; bytes stays null when the field is absent.
                            bytes = ParcelReader.readByteArray(header, parcel);
                            break;
                        case 3:
                            firstText = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundle(header, parcel);
                            break;
                        case 5:
                            value = ParcelReader.readInt(header, parcel);
                            break;
                        case 6:
                            secondTime = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            secondText = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Arguments follow ids 1 to 7.
                return new app.support2.Request(firstTime, bytes, firstText, bundle, value, secondTime, secondText);
            }
            case 21: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // readIntegerList fills a list of integers from field 1; Batch gets null
                        // if the field is missing.
                        values = ParcelReader.readIntegerList(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Batch(values);
            }
            case 22: {
                int end = ParcelReader.readHeader(parcel);
                ArrayList requests = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        // Each element is an app.support2.Request, the same class type 20 builds,
                        // rebuilt through that class's CREATOR.
                        requests = ParcelReader.readTypedList(parcel, header, app.support2.Request.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new BatchResult(requests);
            }
            case 23: {
                int end = ParcelReader.readHeader(parcel);
                long time = 0;
                int id = 0;
                String name = null;
                String stringValue = null;
                // Fields 4, 5 and 8 are held in boxed types, so an absent or empty field can reach
                // Status2 as null instead of 0.
                Double doubleValue = null;
                Long longValue = null;
                String text = null;
                Float floatValue = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            time = ParcelReader.readLong(header, parcel);
                            break;
                        case 4:
                            // readLongObject fills the boxed Long for field 4.
                            longValue = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 5:
                            // Field 5 is read by hand: its size comes first, and a size of zero
                            // means no value was written.
                            int size = ParcelReader.readSize(header, parcel);
                            if (size != 0) {
                                // A non-zero size is checked against 4, the byte width of a float,
                                // before readFloat runs.
                                ParcelReader.checkSize(parcel, size, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            } else {
                                // A zero-size field 5 sets floatValue to null, which also clears a
                                // value taken from an earlier duplicate field 5.
                                floatValue = null;
                                break;
                            }
                        case 6:
                            stringValue = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            text = ParcelReader.readString(header, parcel);
                            break;
                        case '\b':
                            doubleValue = ParcelReader.readDoubleObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor order follows ids 1 to 8; writeRecord below writes no field 5, so a
                // record written by it and read here comes back with floatValue null.
                return new Status2(id, name, time, longValue, floatValue, stringValue, text, doubleValue);
            }
            case 24: {
                // Locals are named after the field number they are read from.
                int end = ParcelReader.readHeader(parcel);
                String text2 = null;
                String text3 = null;
                String text4 = null;
                String text5 = null;
                long time6 = 0;
                long time7 = 0;
                String text8 = null;
                // Fields 9 and 16 default to true, unlike the other booleans, so a parcel without
                // them yields true for both.
                boolean flag9 = true;
                boolean flag10 = false;
                // Field 11 defaults to -2147483648, the value of Integer.MIN_VALUE widened to
                // long.
                long time11 = -2147483648L;
                String text12 = null;
                long time14 = 0;
                int value15 = 0;
                boolean flag16 = true;
                boolean flag18 = false;
                // Field 21 is a boxed Boolean, so its absence reaches Settings as null rather than
                // false.
                Boolean flag21 = null;
                long time22 = 0;
                ArrayList list23 = null;
                // Fields 25, 26, 31 and 36 default to empty strings, while the other string fields
                // default to null.
                String text25 = "";
                String text26 = "";
                String text27 = null;
                boolean flag28 = false;
                long time29 = 0;
                // Field 30 defaults to 100 when it is not sent.
                int value30 = 100;
                String text31 = "";
                int value32 = 0;
                long time34 = 0;
                String text35 = null;
                String text36 = "";
                long time37 = 0;
                int value38 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // No case exists for ids 1, 13, 17, 19, 20, 24 or 33, so those fields go to
                    // the default skip.
                    switch ((char) header) {
                        case 2:
                            text2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            text3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            text4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            text5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            time6 = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            time7 = ParcelReader.readLong(header, parcel);
                            break;
                        case '\b':
                            text8 = ParcelReader.readString(header, parcel);
                            break;
                        case '\t':
                            flag9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case '\n':
                            flag10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            time11 = ParcelReader.readLong(header, parcel);
                            break;
                        case '\f':
                            text12 = ParcelReader.readString(header, parcel);
                            break;
                        case 14:
                            time14 = ParcelReader.readLong(header, parcel);
                            break;
                        case 15:
                            value15 = ParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            flag16 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 18:
                            flag18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 21:
                            flag21 = ParcelReader.readBooleanObject(header, parcel);
                            break;
                        case 22:
                            time22 = ParcelReader.readLong(header, parcel);
                            break;
                        case 23:
                            // readStringList gives the list of strings held in field 23.
                            list23 = ParcelReader.readStringList(header, parcel);
                            break;
                        case 25:
                            text25 = ParcelReader.readString(header, parcel);
                            break;
                        case 26:
                            text26 = ParcelReader.readString(header, parcel);
                            break;
                        case 27:
                            text27 = ParcelReader.readString(header, parcel);
                            break;
                        case 28:
                            flag28 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 29:
                            time29 = ParcelReader.readLong(header, parcel);
                            break;
                        case 30:
                            value30 = ParcelReader.readInt(header, parcel);
                            break;
                        case 31:
                            text31 = ParcelReader.readString(header, parcel);
                            break;
                        // The char literals ' ', '"', '#', '$', '%' and '&' are field ids 32, 34,
                        // 35, 36, 37 and 38.
                        case ' ':
                            value32 = ParcelReader.readInt(header, parcel);
                            break;
                        case '"':
                            time34 = ParcelReader.readLong(header, parcel);
                            break;
                        case '#':
                            text35 = ParcelReader.readString(header, parcel);
                            break;
                        case '$':
                            text36 = ParcelReader.readString(header, parcel);
                            break;
                        case '%':
                            time37 = ParcelReader.readLong(header, parcel);
                            break;
                        case '&':
                            value38 = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Settings receives the 31 values in ascending field id order, so the switch above
                // and this argument list line up by id.
                return new Settings(
                        text2,
                        text3,
                        text4,
                        text5,
                        time6,
                        time7,
                        text8,
                        flag9,
                        flag10,
                        time11,
                        text12,
                        time14,
                        value15,
                        flag16,
                        flag18,
                        flag21,
                        time22,
                        list23,
                        text25,
                        text26,
                        text27,
                        flag28,
                        time29,
                        value30,
                        text31,
                        value32,
                        time34,
                        text35,
                        text36,
                        time37,
                        value38
                );
            }
            case 25: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Label's text comes from field 2; a field 1 is skipped.
                    if ((char) header != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        text = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Label(text);
            }
            case 26: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                int value = 0;
                byte[] bytes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // The nested ifs route field 2 to text, 3 to bytes, 4 to value and every other
                    // id to skipField.
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                ParcelReader.skipField(header, parcel);
                            } else {
                                value = ParcelReader.readInt(header, parcel);
                            }
                        } else {
                            bytes = ParcelReader.readByteArray(header, parcel);
                        }
                    } else {
                        text = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Payload takes text, bytes and value, which is ids 2, 3 and 4 in order.
                return new Payload(text, bytes, value);
            }
            case 27: {
                int end = ParcelReader.readHeader(parcel);
                long time = 0;
                Payload[] payloads = null;
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        time = ParcelReader.readLong(header, parcel);
                    } else if (field == 3) {
                        // Field 3 is an array, not a list, of Payload objects rebuilt by
                        // Payload.CREATOR; payloads stays null if the field is absent.
                        payloads = ParcelReader.readTypedArray(parcel, header, Payload.CREATOR);
                    } else if (field == 4) {
                        value = ParcelReader.readInt(header, parcel);
                    } else if (field != 5) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Envelope takes ids 2, 3, 4 and 5 in order.
                return new Envelope(time, payloads, value, flag);
            }
            case 28: {
                int end = ParcelReader.readHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Text, like Label, reads its string from field 2 and skips everything else.
                    if ((char) header != 2) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        text = ParcelReader.readString(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Text(text);
            }
            // Reached for type 29 and every other number outside 0 to 28; reads an int from field
            // 2 and a boolean from field 3.
            default: {
                int end = ParcelReader.readHeader(parcel);
                int value = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        value = ParcelReader.readInt(header, parcel);
                    } else if (field != 3) {
                        ParcelReader.skipField(header, parcel);
                    } else {
                        flag = ParcelReader.readBoolean(header, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Count takes the value before the flag, that is field 2 and then field 3.
                return new Count(value, flag);
            }
        }
    }

    // Writes an Item in the field layout that type 18 reads.
    public static void writeItem(Item item, Parcel parcel, int flags) {
        // name is fetched first but written as field 2 only after the object has been begun.
        String name = item.name;
        // beginObject writes the object header and returns a start position that finishObject
        // takes back at the end; all field writes sit between these two calls.
        int start = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeString(parcel, 2, name, false);
        // The caller's flags are forwarded to the nested Bundled write.
        ParcelWriter.writeParcelable(parcel, 3, item.bundled, flags, false);
        ParcelWriter.writeString(parcel, 4, item.text, false);
        // A long has no dedicated writer call here, so the field header with 8 as its byte count
        // goes first and the raw long follows; the two must stay adjacent and in this order.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(item.time);
        // Closes the object begun above, passing back its start position.
        ParcelWriter.finishObject(start, parcel);
    }

    // Writes a Status2 in the field layout that type 23 reads; field 5 is not written.
    public static void writeRecord(Status2 record, Parcel parcel) {
        // id is fetched before the object starts and written as field 1 under a header that
        // declares 4 bytes, followed by the raw int.
        int id = record.id;
        int start = ParcelWriter.beginObject(ParcelReader.OBJECT_HEADER, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(id);
        ParcelWriter.writeString(parcel, 2, record.name, false);
        // Field 3 follows the same header-then-raw-value pattern, with 8 bytes for the long.
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(record.time);
        // The boxed Long and Double use their own writer calls with ids 4 and 8, matching the
        // boxed reads in type 23.
        ParcelWriter.writeLongObject(parcel, 4, record.longValue);
        // Fields 6 and 7 are strings, written in the id order type 23 reads them.
        ParcelWriter.writeString(parcel, 6, record.stringValue, false);
        ParcelWriter.writeString(parcel, 7, record.text, false);
        ParcelWriter.writeDoubleObject(parcel, 8, record.doubleValue);
        ParcelWriter.finishObject(start, parcel);
    }
}
