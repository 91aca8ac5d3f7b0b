/*
 * Builds the ordered list of game and title nodes for one game tab. loadCategories indexes the
 * games by name and fills a node list for each category, with at most one title node per category
 * and a cap on shown games. categoryOrder remembers the order in which categories first appear.
 * getAllNodes flattens that state into title-then-games sections, and sortLastPlayed first moves
 * recently played games into their go-to category, pushing overflow into a back-to category. All
 * maps are keyed by category id except gameInfos, which is keyed by game name.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.cmcm.cmgame.gamedata.bean.CmGameCategoryInfo;
import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import com.google.gson.Gson;

public class GameClassifier {
    /**
     * 当前Tab的普通分类游戏节点
     */
    public Map<String, List<GameClassifyNode>> nodesByCategory = new HashMap<>();

    /**
     * 当前Tab的各个分类的最大可展示的游戏数量
     */
    public Map<String, Integer> maxShowNumbers = new HashMap<>();

    /**
     * 当前Tab的分类标题对应的显示节点
     */
    public Map<String, GameClassifyNode> headers = new HashMap<>();

    /**
     * 当前Tab的各个分类的展示顺序
     */
    public List<String> categoryOrder = new ArrayList<>();

    /**
     * 按游戏名称索引的游戏信息
     */
    public Map<String, GameInfo> gameInfos = new HashMap<>();

    /**
     * 当前Tab是否开启最近常玩
     */
    public boolean sortLastPlay = false;

    /**
     * 按分类新增游戏节点
     */
    public final void addNode(GameClassifyNode node) {
        // A node whose category already has a list is appended to it; the first node of a new
        // category also registers that category in categoryOrder.
        if (nodesByCategory.containsKey(node.getCategoryId())) {
            List<GameClassifyNode> list = nodesByCategory.get(node.getCategoryId());
            if (list != null) {
                list.add(node);
                nodesByCategory.put(node.getCategoryId(), list);
            }
        } else {
            List<GameClassifyNode> list = new ArrayList<>();
            list.add(node);
            nodesByCategory.put(node.getCategoryId(), list);
            addCategory(node);
        }
    }

    /**
     * 添加游戏分类标题
     */
    public final void putHeader(GameClassifyNode node) {
        // A later title for the same category replaces the earlier one, so each category shows at
        // most one title node.
        if (headers.containsKey(node.getCategoryId())) {
            GameClassifyNode headerNode = headers.get(node.getCategoryId());
            if (headerNode != null) {
                headers.put(node.getCategoryId(), node);
            }
        } else {
            headers.put(node.getCategoryId(), node);
            // A category is registered here as well as in addNode, so it is ordered by whichever
            // comes first, its title or its first game.
            addCategory(node);
        }
    }

    /**
     * 添加游戏分类
     */
    public final void addCategory(GameClassifyNode node) {
        // Duplicates are skipped, so categoryOrder keeps first-appearance order; the contains
        // check is a linear scan.
        if (!categoryOrder.contains(node.getCategoryId())) {
            categoryOrder.add(node.getCategoryId());
        }
    }

    /**
     * 通过Gson序列化与反序列化复制当前对象
     */
    public GameClassifier copy() {
        // The Gson round trip serialises the fields and builds fresh objects from the JSON, so
        // changes to the copy's maps and lists do not reach this instance.
        Gson gson = new Gson();
        // The anonymous subclass keeps the generic type, so Gson receives the full GameClassifier
        // type.
        TypeToken<GameClassifier> typeToken = new TypeToken<GameClassifier>() {};
        return (GameClassifier) gson.fromJson(gson.toJson(this), typeToken.getType());
    }

    /**
     * 按游戏名称建立游戏信息索引
     */
    public final Map<String, GameInfo> indexGames(List<GameInfo> gameInfos) {
        // Clearing first drops entries from an earlier call; games with an empty name are skipped,
        // and when two games share a name the later one wins.
        this.gameInfos.clear();
        for (GameInfo info : gameInfos) {
            if (!TextUtils.isEmpty(info.getName())) {
                this.gameInfos.put(info.getName(), info);
            }
        }
        // Returns the internal map itself, so changes the caller makes affect later lookups.
        return this.gameInfos;
    }

    /**
     * 将分类对应的最大显示游戏个数进行归档
     */
    public final void putMaxShowNumber(String name, int maxShowNumber) {
        // Called with a category id; an empty id is ignored.
        if (!TextUtils.isEmpty(name)) {
            maxShowNumbers.put(name, maxShowNumber);
        }
    }

    /**
     * 获取所有处理完成的游戏节点
     */
    public List<GameClassifyNode> getAllNodes() {
        // Example: order [a, b], a title for a, and games a=[g1, g2], b=[g3] give [title a, g1,
        // g2, g3]; a category with no title contributes only its games.
        List<GameClassifyNode> nodes = new ArrayList<>();
        for (String category : categoryOrder) {
            GameClassifyNode header = headers.get(category);
            if (header != null) {
                nodes.add(header);
            }
            List<GameClassifyNode> list = nodesByCategory.get(category);
            if (list != null) {
                nodes.addAll(list);
            }
        }
        return nodes;
    }

    public boolean isSortLastPlay() {
        return sortLastPlay;
    }

    /**
     * 加载具体的分类并存储为内置的明细分类游戏
     */
    public GameClassifier loadCategories(List<GameInfo> gameInfos, CmGameClassifyTabInfo categoryInfo) {
        // Indexing must come first because the lookups by name below read this.gameInfos. Only
        // that map is cleared, so nodes, titles and order from an earlier call stay and new ones
        // are appended.
        indexGames(gameInfos);
        sortLastPlay = categoryInfo.isSortLastPlay();
        // With no categories, every game goes into one "normal" category with no title and no cap.
        if (categoryInfo.getCategories() == null || categoryInfo.getCategories().size() == 0) {
            for (GameInfo game : gameInfos) {
                GameClassifyNode node = new GameClassifyNode();
                node.setGameInfo(game);
                node.setType(2);
                node.setCategoryId("normal");
                node.setUuid(UUID.randomUUID().toString());
                addNode(node);
            }
        } else if (categoryInfo.getCategories() != null) {
            for (CmGameCategoryInfo categoryInfo1 : categoryInfo.getCategories()) {
                String name = categoryInfo1.getName();
                // The title and the cap are both stored only for a category with a non-empty name;
                // an unnamed category still gets its games.
                if (!TextUtils.isEmpty(name)) {
                    GameClassifyNode titleNode = new GameClassifyNode();
                    titleNode.setTitle(name);
                    titleNode.setType(1);
                    titleNode.setCategoryId(categoryInfo1.getId());
                    titleNode.setUuid(UUID.randomUUID().toString());
                    putHeader(titleNode);
                    putMaxShowNumber(categoryInfo1.getId(), categoryInfo1.getMaxShowNumber());
                }
                if (categoryInfo1.getGameNames() != null) {
                    int size = categoryInfo1.getGameNames().size();
                    int maxShowNumber = categoryInfo1.getMaxShowNumber();
                    int count = 0;
                    // Names missing from the index are skipped and do not count toward the cap.
                    // Example: cap 3 and names [x, y, missing, z, w] add x, y and z. The check
                    // runs after adding, so a cap of 0 still adds one game.
                    for (int i = 0; i < size; i++) {
                        String gameName = categoryInfo1.getGameNames().get(i);
                        GameInfo gameInfo = this.gameInfos.get(gameName);
                        if (gameInfo != null) {
                            GameClassifyNode uuid = new GameClassifyNode();
                            uuid.setGameInfo(gameInfo);
                            uuid.setType(2);
                            uuid.setGoTo(categoryInfo1.getGoTo());
                            uuid.setBackTo(categoryInfo1.getBackTo());
                            uuid.setCategoryId(categoryInfo1.getId());
                            uuid.setTitle(categoryInfo1.getName());
                            uuid.setUuid(UUID.randomUUID().toString());
                            addNode(uuid);
                            count += 1;
                            if (count >= maxShowNumber) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        return this;
    }

    /**
     * 对指定的最近常玩游戏进行游戏重新排序
     */
    public List<GameClassifyNode> sortLastPlayed(List<PlayGameBean> playGames) {
        // Returns null, not the node list, when the feature is off for this tab, so callers must
        // check for null.
        if (!sortLastPlay) {
            logInfo("当前tab最近常玩功能未开启！");
            return null;
        }
        List<GameClassifyNode> sortedList = new ArrayList<>();
        // Collects matching nodes in the order of playGames, one per game id even if that game
        // sits in several categories; nodes with no go-to category are never moved.
        for (PlayGameBean game : playGames) {
            for (String category : categoryOrder) {
                List<GameClassifyNode> games = nodesByCategory.get(category);
                if (games == null) {
                    continue;
                }
                for (GameClassifyNode node : games) {
                    if (TextUtils.isEmpty(node.getGoTo())) {
                        logInfo(node.getGameInfo().getName() + " of go_to is null");
                        continue;
                    }
                    // Each scanned node that has a go-to category has its last-played flag
                    // cleared; only the nodes moved below get it set again.
                    node.setLastPlayed(false);
                    GameInfo gameInfo = node.getGameInfo();
                    if (gameInfo != null) {
                        if (TextUtils.equals(game.getGameId(), gameInfo.getGameId())) {
                            boolean find = false;
                            logInfo(node.getGameInfo().getName() + " of go_to last paly");
                            for (GameClassifyNode lastPlay : sortedList) {
                                if (TextUtils.equals(node.getGameInfo().getGameId(), lastPlay.getGameInfo().getGameId())) {
                                    find = true;
                                }
                            }
                            if (!find) {
                                sortedList.add(node);
                            }
                        }
                    }
                }
            }
        }
        if (sortedList.size() > 0) {
            for (GameClassifyNode node : sortedList) {
                // The node leaves its current category list first; if no list exists for its go-to
                // category, it is not re-added and drops out of getAllNodes.
                List<GameClassifyNode> nodes = nodesByCategory.get(node.getCategoryId());
                if (nodes != null) {
                    logInfo(node.getGameInfo().getName() + " move before size is " + nodes.size() + " category:" + node.getCategoryId());
                    nodes.remove(node);
                    logInfo(node.getGameInfo().getName() + " move after size is " + nodes.size());
                }
                List<GameClassifyNode> goNodes = nodesByCategory.get(node.getGoTo());
                if (goNodes != null) {
                    node.setCategoryId(node.getGoTo());
                    node.setLastPlayed(true);
                    logInfo(node.getGameInfo().getName() + " add before size is " + goNodes.size() + " cayegory:" + node.getGoTo());
                    // Each moved node is inserted at index 0, so when played games A and then B
                    // both go to one category, that list starts [B, A, ...].
                    goNodes.add(0, node);
                    logInfo(node.getGameInfo().getName() + " add after size is " + goNodes.size());
                    // The cap now comes from the go-to category, because the node's id was just
                    // changed. Example: cap 4 and 4 nodes before the insert give 5, so the last
                    // node is taken out.
                    Integer lastShowNumber = maxShowNumbers.get(node.getCategoryId());
                    if (lastShowNumber != null) {
                        if (lastShowNumber < goNodes.size()) {
                            GameClassifyNode last = goNodes.remove(goNodes.size() - 1);
                            // The evicted node moves to the end of its back-to category only if
                            // that category's list exists and, when it has a cap, holds fewer
                            // nodes than that cap; otherwise it is logged and ends up in no list.
                            if (!TextUtils.isEmpty(last.getBackTo())) {
                                List<GameClassifyNode> backNode = nodesByCategory.get(last.getBackTo());
                                if (backNode != null) {
                                    last.setCategoryId(last.getBackTo());
                                    // 若返回分类的展示个数已满，则不再放置
                                    Integer maxShowNumber = maxShowNumbers.get(last.getBackTo());
                                    if (maxShowNumber == null) {
                                        last.setCategoryId(last.getBackTo());
                                        backNode.add(last);
                                    } else {
                                        if (backNode.size() < maxShowNumber) {
                                            last.setCategoryId(last.getBackTo());
                                            backNode.add(last);
                                        } else {
                                            logInfo(last.getGameInfo().getName() + " will loss");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // After the moves, the full flattened list is rebuilt from the updated maps.
        return getAllNodes();
    }

    public final void logInfo(String msg) {
        // Empty messages are skipped; all others go to logcat at info level under one fixed tag.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.i("gamesdk_SupperGameSet", msg);
    }
}
