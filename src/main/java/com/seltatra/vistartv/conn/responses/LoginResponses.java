package com.seltatra.vistartv.conn.responses;

import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.models.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponses {
    public String TAG = LoginResponses.class.getSimpleName();

    private static UserModel mUserModel;
    
    public static UserModel convertData(String datas) {
        if(datas!=null) {
            try {
                // A new model is made on every non-null call, so the result is then never null,
                // even when the response has no user.
                mUserModel = new UserModel();
                JSONObject object = new JSONObject(datas);
                // isNull is true both for a missing key and for JSON null. In either case an empty
                // model is returned.
                if(!object.isNull(APIContansts.KEY_ID)) {
                    mUserModel.setId(object.getString(APIContansts.KEY_ID));
                    mUserModel.setName(object.getString(APIContansts.KEY_NAME));
                    mUserModel.setAvatar(object.getString(APIContansts.KEY_AVATAR));
                    mUserModel.setEmail(object.getString(APIContansts.KEY_EMAIL));
                    mUserModel.setPassword(object.getString(APIContansts.KEY_PASSWORD));
                    // getInt also accepts a numeric string but throws on other text, leaving the
                    // earlier fields already set.
                    mUserModel.setTypeLogin(object.getInt(APIContansts.KEY_TYPE));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return mUserModel;
    }
}
