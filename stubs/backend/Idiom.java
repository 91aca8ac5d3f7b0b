// Part of the stand-in server for the app's own server (see Backend).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The idiom quiz (task wordChain): a small bank of word-chain questions handed out in turn,
 * DAY_LIMIT answers a day (code 6 when they are used up), the answer check and its award, and the
 * idioms' details by question id (wcId).
 */
final class Idiom implements Feature {
    static final int ACTIVITY_ID = 25;
    static final int DAY_LIMIT = 10;
    static final int AWARD = 50;
    /** word1, the right answer (joins word1's last character to word2's first), word2, three wrong options. */
    static final String[][] BANK = {
        {"一心一意", "意气风发", "发扬光大", "画蛇添足", "守株待兔", "亡羊补牢"},
        {"三心二意", "意味深长", "长年累月", "对牛弹琴", "井底之蛙", "掩耳盗铃"},
        {"自以为是", "是非分明", "明察秋毫", "刻舟求剑", "杯弓蛇影", "狐假虎威"},
        {"大显身手", "手到擒来", "来日方长", "叶公好龙", "拔苗助长", "望梅止渴"},
        {"心想事成", "成千上万", "万众一心", "卧薪尝胆", "破釜沉舟", "纸上谈兵"},
        {"千钧一发", "发人深省", "省吃俭用", "胸有成竹", "愚公移山", "闻鸡起舞"},
    };
    /** word, pronunciation, interpretation, similar word, antonym. */
    static final String[][] WORDS = {
        {"意气风发", "yì qì fēng fā", "形容精神振奋，气概豪迈。", "精神焕发", "垂头丧气"},
        {"发扬光大", "fā yáng guāng dà", "使好的作风、传统等得到发展和提高。", "继往开来", "销声匿迹"},
        {"意味深长", "yì wèi shēn cháng", "意思含蓄深远，耐人寻味。", "耐人寻味", "索然无味"},
        {"长年累月", "cháng nián lěi yuè", "形容经历了很长的时间。", "成年累月", "一朝一夕"},
        {"是非分明", "shì fēi fēn míng", "正确和错误区分得很清楚。", "泾渭分明", "是非不分"},
        {"明察秋毫", "míng chá qiū háo", "形容目光敏锐，能看清极细微的事物。", "洞察秋毫", "不见舆薪"},
        {"手到擒来", "shǒu dào qín lái", "比喻做事很有把握，一下子就能办成。", "易如反掌", "大海捞针"},
        {"来日方长", "lái rì fāng cháng", "未来的日子还很长，事有可为。", "前程万里", "日暮途穷"},
        {"成千上万", "chéng qiān shàng wàn", "形容数量很多。", "不计其数", "寥寥无几"},
        {"万众一心", "wàn zhòng yī xīn", "千万人一条心，形容团结一致。", "同心同德", "离心离德"},
        {"发人深省", "fā rén shēn xǐng", "启发人深刻思考，有所醒悟。", "发人深思", "不知所云"},
        {"省吃俭用", "shěng chī jiǎn yòng", "形容生活节俭。", "节衣缩食", "挥金如土"},
    };

    /** The question handed to an account and not yet answered (index into BANK, or -1). */
    static final class State {
        int current = -1;
    }

    @Override
    public void install(Backend b) {
        b.task(new TaskDef(ACTIVITY_ID, "wordChain", "成语接龙").activityCode(12025).award(AWARD).limit(DAY_LIMIT));
        b.tracking("wordChain", this::track);
        b.route("GET", "/api/v1/ac/wordchain/getDetailByWcId", req -> details(req.intParam("wcId", 0)));
    }

    /** uaStatus type 1 asks for the next question; type 2 answers it ({wcId, answer}). */
    private Object track(Req req, TaskDef task, JsonObject ua) {
        User u = req.user;
        if (u.count(task.code) >= DAY_LIMIT) {
            throw new ApiError(6, "all of today's questions are answered");
        }
        State st = u.state(State.class);
        int type = ua.has("type") ? ua.get("type").getAsInt() : 0;
        if (type == 1) {
            if (st.current < 0) {
                st.current = u.total(task.code) % BANK.length;
            }
            return question(task, u, st.current);
        }
        if (type != 2) {
            throw new ApiError(400, "unknown type");
        }
        int wcId = ua.has("wcId") ? ua.get("wcId").getAsInt() : 0;
        if (st.current < 0 || wcId != st.current + 1) {
            throw new ApiError(400, "not the question handed out");
        }
        boolean right = ua.has("answer") && BANK[st.current][1].equals(ua.get("answer").getAsString());
        st.current = -1;
        u.incr(task.code);
        u.incrTotal(task.code);
        int award = right ? AWARD : 0;
        JsonObject status = new JsonObject();
        status.addProperty("answerResult", right ? 1 : 0);
        status.addProperty("awardAmount", award);
        status.addProperty("wcId", wcId);
        return u.award(task, award, status.toString());
    }

    /** IdiomData: uaStatus text with today's counts and the question, the answer at place id % 4. */
    private static JsonObject question(TaskDef task, User u, int index) {
        String[] q = BANK[index];
        int id = index + 1;
        String[] options = {q[3], q[4], q[5]};
        StringBuilder option = new StringBuilder();
        for (int i = 0, w = 0; i < 4; i++) {
            option.append(i == 0 ? "" : ",").append(i == id % 4 ? q[1] : options[w++]);
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("id", id);
        resp.addProperty("word1", q[0]);
        resp.addProperty("word2", q[2]);
        resp.addProperty("option", option.toString());
        int answered = u.count(task.code);
        JsonObject status = new JsonObject();
        status.addProperty("leftAnswerCount", DAY_LIMIT - answered);
        status.addProperty("dayLimit", DAY_LIMIT);
        status.addProperty("dayAnswerCount", answered);
        status.add("getWordChainsResp", resp);
        JsonObject o = new JsonObject();
        o.addProperty("activityId", task.activityId);
        o.addProperty("code", task.code);
        o.addProperty("uaStatus", status.toString());
        return o;
    }

    /** {wordDetails: [the right answer, word2]} of question wcId. */
    private static JsonObject details(int wcId) {
        if (wcId < 1 || wcId > BANK.length) {
            throw new ApiError(404, "no question " + wcId);
        }
        JsonArray list = new JsonArray();
        for (String word : new String[] {BANK[wcId - 1][1], BANK[wcId - 1][2]}) {
            for (String[] w : WORDS) {
                if (w[0].equals(word)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("word", w[0]);
                    d.addProperty("pronunciation", w[1]);
                    d.addProperty("interpretation", w[2]);
                    d.addProperty("similarWord", w[3]);
                    d.addProperty("antonymWord", w[4]);
                    list.add(d);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("wordDetails", list);
        return o;
    }
}
