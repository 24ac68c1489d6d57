package com.seltatra.vistartv.conn.responses;

import com.seltatra.vistartv.conn.APIContansts;
import com.seltatra.vistartv.models.UserModel;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponses {
    public String TAG = LoginResponses.class.getSimpleName();

    private static UserModel mUserModel;
    
    public static UserModel convertData(String datas) {
        // No data, or data that fails to parse, gives no model.
        mUserModel = null;
        if(datas!=null) {
            try {
                // A new model is made for every JSON object, even one with no user.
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
                    // getInt also accepts a numeric string but throws on other text.
                    mUserModel.setTypeLogin(object.getInt(APIContansts.KEY_TYPE));
                }
            } catch (JSONException e) {
                mUserModel = null;
                e.printStackTrace();
            }

        }

        return mUserModel;
    }
}
