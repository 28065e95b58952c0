/*
 * Parses a project JSON object, keeping only the project id and the metadata status. The keys id,
 * name and state are read and not stored, so parse throws JSONException when any of them is
 * missing. Optional keys that are absent or null leave their fields null.
 */
package app.player;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProjectInfo {
    public String projectId;
    public ProjectMetadata metadata;

    public static final class ProjectMetadata {
        public String status;
    }

    public static ProjectInfo parse(JSONObject object) throws JSONException {
        ProjectInfo projectInfo = new ProjectInfo();
        object.getString("id");
        if (object.has("projectId") && !object.isNull("projectId")) {
            projectInfo.projectId = object.getString("projectId");
        }
        object.getString("name");
        object.getString("state");
        ProjectMetadata projectMetadata = new ProjectMetadata();
        // Any JSONException from the metadata block is swallowed, e.g. when metadata is a string
        // rather than an object. Status then stays null, but metadata itself is always set on
        // return.
        try {
            if (object.has("metadata") && !object.isNull("metadata")) {
                JSONObject metadataJson = object.getJSONObject("metadata");
                if (metadataJson.has("streamUrl") && !metadataJson.isNull("streamUrl")) {
                    metadataJson.getString("streamUrl");
                }
                if (metadataJson.has("status") && !metadataJson.isNull("status")) {
                    projectMetadata.status = metadataJson.getString("status");
                }
            }
        } catch (JSONException e) {
        }
        projectInfo.metadata = projectMetadata;
        return projectInfo;
    }
}
