// Part of the stand-in server for the app's own server (see Backend).
package backend;

/**
 * The H5 pages the app opens on the server: the web turntable of the task list (task turnTable,
 * opened in TaskWebViewActivity with ?token=&uk=). The page spins through the tracking endpoint
 * and hands the prize to the app's bridge (TurnTableActivity.rollerResultEvent). The read task's
 * redirectUrl is a plain news page.
 */
public final class Web implements Feature {
    public static final int TURNTABLE_ID = 70;
    public static final int TURNTABLE_DAY_LIMIT = 10;
    /** Prizes in the order the day's spins win them. */
    public static final int[] PRIZES = {50, 20, 100, 10, 200};
    public static final String TURNTABLE_PATH = "h5/turntable";
    /** The read task's page (the reading tab's web task). */
    public static final String NEWS_PATH = "h5/news";

    @Override
    public void install(Backend b) {
        TaskDef t = b.task(new TaskDef(TURNTABLE_ID, "turnTable", "幸运转盘").activityCode(12070).limit(TURNTABLE_DAY_LIMIT));
        t.redirectUrl = b.url() + TURNTABLE_PATH;
        b.tracking("turnTable", (req, task, ua) -> {
            User u = req.user;
            int spins = u.count(task.code);
            if (spins >= task.dayLimit) {
                throw new ApiError(task.limitCode, "today's limit reached");
            }
            u.incr(task.code);
            u.incrTotal(task.code);
            u.touch(task.code);
            return u.award(task, PRIZES[spins % PRIZES.length],
                "{\"usedNum\":" + (spins + 1) + ",\"limitNum\":" + task.dayLimit + "}");
        });
        b.openRoute("GET", "/" + TURNTABLE_PATH, req -> new Page(TURNTABLE_HTML));
        TaskDef read = b.taskByCode("read");
        if (read != null) {
            read.redirectUrl = b.url() + NEWS_PATH;
        }
        b.openRoute("GET", "/" + NEWS_PATH, req -> new Page(NEWS_HTML));
    }

    static final String TURNTABLE_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
        + "<meta name=\"viewport\" content=\"width=device-width\"><title>幸运转盘</title></head><body>"
        + "<button id=\"back\" onclick=\"TurnTableActivity.backButtonClick()\">返回</button>"
        + "<h2>幸运转盘</h2><div id=\"result\"></div>"
        + "<button id=\"spin\" onclick=\"spin()\">抽奖</button>"
        + "<button id=\"video\" onclick=\"TurnTableActivity.js2Android('{}')\">看视频再抽一次</button>"
        + "<script>"
        + "var q=new URLSearchParams(location.search);"
        + "function spin(){TurnTableActivity.rollerTapEvent('1');"
        + "fetch('/api/v1/ua/tracking',{method:'POST',headers:{'Authorization':q.get('token'),"
        + "'Content-Type':'application/json'},body:JSON.stringify({activityId:" + TURNTABLE_ID + ",uaStatus:'{}'})})"
        + ".then(function(r){return r.json();}).then(function(j){"
        + "if(j.code==0){document.getElementById('result').textContent='+'+j.data.awardAmount;"
        + "TurnTableActivity.rollerResultEvent(String(j.data.awardAmount));}"
        + "else{document.getElementById('result').textContent=j.msg;}});}"
        + "</script></body></html>";

    static final String NEWS_HTML = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>今日资讯</title></head>"
        + "<body><h2>今日资讯</h2><p>每天走一走，健康又快乐。</p></body></html>";
}
