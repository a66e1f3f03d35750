// Part of the stand-in back end (see StubServer): documents, questionnaires and the FAQ.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Document sharing and questionnaires from documents.json: the catalogue tree, the documents with who has read
 * them, the files of "upload" documents (served under their own paths), and the questionnaires with who has
 * submitted them. The FAQ is fixed in the app and has no endpoint.
 */
final class DocumentEndpoints {

    private static final String BASE = "after-Sale-Communication/";

    private DocumentEndpoints() {
    }

    static void register(StubServer server) {
        JsonObject data = server.dataObject("documents");
        server.on(BASE + "DocumentService/getAllCatalogs", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject answer = StubServer.ok();
            answer.add("catalogList", data.get("catalogs"));
            return answer;
        });
        server.on(BASE + "DocumentService/getDocumentByAid", r -> {
            JsonObject user = AccountEndpoints.user(r);
            if (user == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonPrimitive aid = new JsonPrimitive(aid(r, user));
            JsonArray documents = new JsonArray();
            synchronized (data) {
                for (JsonElement e : data.getAsJsonArray("documents")) {
                    JsonObject document = e.getAsJsonObject().deepCopy();
                    document.addProperty("isRead", String.valueOf(document.remove("readBy").getAsJsonArray().contains(aid)));
                    documents.add(document);
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("documents", documents);
            return answer;
        });
        server.on(BASE + "DocumentService/readDocument", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject body = r.json();
            JsonObject document = byId(data.getAsJsonArray("documents"), body.get("documentId").getAsInt());
            if (document == null) {
                return StubServer.fail("document.0001", "文档不存在");
            }
            synchronized (data) {
                JsonArray readBy = document.getAsJsonArray("readBy");
                JsonPrimitive aid = new JsonPrimitive(body.get("aid").getAsLong());
                if ("true".equals(body.get("isRead").getAsString()) && !readBy.contains(aid)) {
                    readBy.add(aid);
                }
            }
            return StubServer.ok();
        });
        for (Map.Entry<String, JsonElement> file : data.getAsJsonObject("files").entrySet()) {
            server.on(file.getKey(), r -> file.getValue().getAsString());
        }
        server.on(BASE + "questionnaire/getQuestionnaireListById", r -> {
            JsonObject user = AccountEndpoints.user(r);
            if (user == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonArray questionnaires = new JsonArray();
            synchronized (data) {
                for (JsonElement e : data.getAsJsonArray("questionnaires")) {
                    if (pending(e.getAsJsonObject(), aid(r, user))) {
                        JsonObject questionnaire = e.getAsJsonObject().deepCopy();
                        questionnaire.remove("aids");
                        questionnaire.remove("submittedBy");
                        questionnaires.add(questionnaire);
                    }
                }
            }
            JsonObject answer = StubServer.ok();
            answer.add("questionnaires", questionnaires);
            return answer;
        });
        server.on(BASE + "questionnaire/addfeedBack", r -> {
            if (AccountEndpoints.user(r) == null) {
                return AccountEndpoints.invalidToken();
            }
            JsonObject feedback = r.json();
            long aid = feedback.get("aid").getAsLong();
            synchronized (data) {
                JsonObject questionnaire = byId(data.getAsJsonArray("questionnaires"), feedback.get("questionnaireId").getAsInt());
                if (questionnaire == null || !pending(questionnaire, aid)) {
                    return StubServer.fail("questionnaire.0001", "问卷不存在或已提交");
                }
                JsonArray answers = feedback.getAsJsonArray("answerList");
                for (JsonElement problem : questionnaire.getAsJsonArray("problemList")) {
                    if (!answered(answers, problem.getAsJsonObject().get("id").getAsInt())) {
                        return StubServer.fail("questionnaire.0002", "答案不完整");
                    }
                }
                data.getAsJsonArray("feedbacks").add(feedback);
                questionnaire.getAsJsonArray("submittedBy").add(aid);
            }
            return StubServer.ok();
        });
    }

    /**
     * The unread counts of a user (as {@link AccountEndpoints#user} gives it), in the form of getNoReadCount's
     * countMap: questionnaireNumber (not yet submitted) and documentNumber (not yet read).
     */
    static JsonObject unread(StubServer server, JsonObject user) {
        JsonObject data = server.dataObject("documents");
        long aid = user.getAsJsonObject("login").get("aid").getAsLong();
        int questionnaires = 0;
        int documents = 0;
        synchronized (data) {
            for (JsonElement e : data.getAsJsonArray("questionnaires")) {
                questionnaires += pending(e.getAsJsonObject(), aid) ? 1 : 0;
            }
            for (JsonElement e : data.getAsJsonArray("documents")) {
                documents += e.getAsJsonObject().getAsJsonArray("readBy").contains(new JsonPrimitive(aid)) ? 0 : 1;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("questionnaireNumber", questionnaires);
        counts.addProperty("documentNumber", documents);
        return counts;
    }

    /** The aid the request asks for, else the caller's own. */
    private static long aid(StubServer.Request r, JsonObject user) {
        String aid = r.param("aid");
        return aid != null ? Long.parseLong(aid) : user.getAsJsonObject("login").get("aid").getAsLong();
    }

    /** Whether the questionnaire is meant for the user and not yet submitted by them. */
    private static boolean pending(JsonObject questionnaire, long aid) {
        JsonPrimitive id = new JsonPrimitive(aid);
        return questionnaire.getAsJsonArray("aids").contains(id) && !questionnaire.getAsJsonArray("submittedBy").contains(id);
    }

    private static boolean answered(JsonArray answers, int problemId) {
        for (JsonElement e : answers) {
            JsonObject answer = e.getAsJsonObject();
            if (answer.get("problemId").getAsInt() == problemId && answer.has("result") && !answer.get("result").isJsonNull()
                    && !answer.get("result").getAsString().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject byId(JsonArray list, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
