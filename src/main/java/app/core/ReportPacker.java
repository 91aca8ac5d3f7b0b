/*
 * Turns analytics events into binary report messages, through one lazily created shared instance.
 * Nothing is serialized unless initialized is set, and fillCommonValues should run first to look
 * up the common-field definition by publicName. Both serializers build an event body, either with
 * fixed per-code layouts or from a named definition in pointTable, then pass it to packWithHeader.
 * packWithHeader prepends the common fields, checksums the result and adds a fixed header.
 */
package app.core;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public class ReportPacker {

    public static ReportPacker instance;
    public EventPointDef commonFieldsDef;
    public CompactMap<String, EventPointDef> pointTable;
    public String publicName;
    public boolean initialized;
    public int protocolVersion;
    public ContentValues commonValues;

    public static ReportPacker getInstance() {
        if (instance == null) {
            synchronized (ReportPacker.class) {
                if (instance == null) {
                    instance = new ReportPacker();
                }
            }
        }
        return instance;
    }

    /**
     * In debug mode an uninitialized packer throws so the mistake surfaces; otherwise it only logs
     * a warning and returns.
     */
    public final void fillCommonValues() {

        if (!initialized) {
            if (Logger.debugMode)
                throw new RuntimeException("init fail ,please check !");
            Logger.warn("DataParseHandler ,initJsonData fail");
            return;
        }
        if (pointTable != null) {
            commonFieldsDef = pointTable.get(publicName);
            if (commonFieldsDef == null)
                Logger.error("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，" +
                        "如果只使用分析功能，不上报数据，可以忽略该条日志");
            ConfigManager2.getInstance().load();
        }
        // Extended mode merges the config manager's extra values into the shared common values on
        // every call, even when pointTable is null.
        if (ConfigManager2.isExtendedMode())
            commonValues.putAll(ConfigManager2.getInstance().getExtraValues());
    }

    public final byte[] serializeEvent(int eventCode, ContentValues values) {
        if (!initialized) {
            if (Logger.debugMode)
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            Logger.warn("DataParseHandler ,initJsonData fail");
            return null;
        }
        try {
            // 组装payload
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            // Every body starts with the event code as a short, then the fields listed for that
            // code; unknown codes get the code alone.
            out.write(BinaryEncoder.toBytes(Short.valueOf((short) eventCode)));

            switch (eventCode) {
                case 83:
                    String app_start_extra = values.getAsString("extra");
                    PayloadSerializer.writeString(out, app_start_extra);
                    break;
                case 84:
                    String app_stop_extra = values.getAsString("extra");
                    PayloadSerializer.writeString(out, app_stop_extra);
                    break;
                case 85:
                    // getAsInteger and getAsLong return boxed values, so a missing err_code,
                    // resume_time or pause_time throws NullPointerException on unboxing. The catch
                    // below logs it and the method returns null.
                    int err_code = values.getAsInteger("err_code");
                    out.write(BinaryEncoder.toBytes(err_code));
                    String msg = values.getAsString("msg");
                    PayloadSerializer.writeString(out, msg);
                    break;
                case 86:
                    String activity_name = values.getAsString("activity_name");
                    PayloadSerializer.writeString(out, activity_name);
                    long resume_time = values.getAsLong("resume_time");
                    out.write(BinaryEncoder.toBytes(resume_time));
                    long pause_time = values.getAsLong("pause_time");
                    out.write(BinaryEncoder.toBytes(pause_time));
                    break;
                case 87:
                    String expid = values.getAsString("expid");
                    PayloadSerializer.writeString(out, expid);
                    String event = values.getAsString("event");
                    PayloadSerializer.writeString(out, event);
                    String msg2 = values.getAsString("msg");
                    PayloadSerializer.writeString(out, msg2);
                    break;
                default:
                    break;
            }
            out.flush();
            out.close();

            byte[] binary = out.toByteArray();

            if (binary == null) {
                Logger.error(eventCode + "序列化失败");
                return null;
            }

            // 接下来使用binary和协议头组装一个完整的上报消息
            return packWithHeader(binary);

        } catch (Exception e) {
            Logger.printException(e);
        }
        return null;
    }

    /**
     * Serializes an event by its name in pointTable; a null table or an unknown name logs an error
     * and yields null.
     */
    public final byte[] serializeEventByName(String event, ContentValues values) {
        if (!initialized) {
            if (Logger.debugMode)
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            Logger.warn("DataParseHandler ,initJsonData fail");
            return null;
        }

        try {
            if (pointTable == null) {
                Logger.error("未检查到kfmt.dat文件，不可上报数据，" + event);
                return null;
            }

            EventPointDef def = pointTable.get(event);
            if (def == null) {
                Logger.error("埋点表中未找到" + event);
                return null;
            }
            byte[] binary = PayloadSerializer.serialize(def, values);

            if (binary == null) {
                Logger.error(def.name + "序列化失败");
                return null;
            }

            // 接下来使用binary和协议头组装一个完整的上报消息
            return packWithHeader(binary);

        } catch (IOException e) {
            Logger.printException(e);
        }
        return null;
    }

    /**
     * Message layout is header, then common fields, then body. The header holds the total length
     * as a short, a 1 byte, protocolVersion, the short 2, and the CRC32 of the common fields plus
     * body.
     */
    public final byte[] packWithHeader(byte[] body) throws IOException {
        ByteArrayOutputStream ba = new ByteArrayOutputStream();
        byte[] commonBinary = null;
        if (commonFieldsDef == null) {
            Logger.info("未解析成功.dat文件公共字段，将加载预置字段");
            // Without a parsed common-field definition the preset fields are used and commonValues
            // is not touched.
            commonBinary = PayloadSerializer.presetCommonFields();
        } else {
            if (ConfigManager2.isExtendedMode()) {
                // Uptime values are whole seconds since the epoch, truncated to int.
                commonValues.put("_uptime", Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
                commonValues.put("_sessionid", SessionManager.getInstance().sessionId);
            }
            if (ConfigManager2.isUptimeEnabled())
                commonValues.put("uptime", Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
            commonBinary = PayloadSerializer.serialize(commonFieldsDef, commonValues);
        }

        if (commonBinary == null) {
            Logger.error("公共字段为空，不能上报");
            return null;
        }

        ba.write(commonBinary);
        ba.write(body);
        ba.flush();

        int len = ba.size();
        byte[] dataSection = ba.toByteArray();
        ba.close();

        CRC32 crc = new CRC32();
        try {
            crc.update(dataSection);
        } catch (Exception e) {
            Logger.printException(e);
            crc = null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 13 is the header size if the encoder writes 2, 1, 4, 2 and 4 bytes. A 100-byte data
        // section gives 113. Totals above 32767 wrap negative in the short cast, so 40000 becomes
        // -25536.
        int totalLen = len + 13;
        baos.write(BinaryEncoder.toBytes(Short.valueOf((short) totalLen)));// 总长度
        baos.write(BinaryEncoder.toBytes((byte) 1));// 固定为1
        baos.write(BinaryEncoder.toBytes(protocolVersion));// 协议版本号
        baos.write(BinaryEncoder.toBytes(Short.valueOf((short) 2)));// 固定为2

        if (crc != null) {
            // getValue is a long from 0 to 2^32-1; the int cast keeps its 32 bits and can be
            // negative.
            baos.write(BinaryEncoder.toBytes((int) crc.getValue()));// crc 32
        } else {
            baos.write(BinaryEncoder.toBytes(0));// crc计算失败时写入0
        }

        baos.write(dataSection);
        baos.flush();

        byte[] msgBinary = baos.toByteArray();

        baos.close();

        return msgBinary;
    }
}
