/*
 * Loads the current user's weather and water readings over HttpPost and writes them into the
 * fragment's text views. initView stores the user's pid and starts the first request, and the
 * floating button repeats the same request for that pid. A successful response is parsed with Gson
 * into MainData, whose weather part fills six views and whose water part fills four; a failure
 * only shows a toast. getWind turns the numeric direction and speed into one label.
 */
package com.raldenor.pkamanage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.raldenor.pkamanage.PKApplication;
import com.raldenor.pkamanage.R;
import com.raldenor.pkamanage.databean.MainData;
import com.raldenor.pkamanage.databean.UserInfo;
import com.raldenor.pkamanage.util.AsyncResponse;
import com.raldenor.pkamanage.util.HttpPost;

import java.lang.reflect.Type;
import java.util.Date;

public class WeatherFragment extends Fragment {

    /**
     * Set once in initView from PKApplication's UserInfo and reused by every refresh, so it must
     * be set before getData runs.
     */
    private int userID;
    private View mProgressView;
    private View mViewLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewLayout = inflater.inflate(R.layout.fragment_weather, container, false);

        initView();
        return mViewLayout;
    }

    private void initView(){
        mProgressView = mViewLayout.findViewById(R.id.load_progress);
        PKApplication application = (PKApplication)getActivity().getApplicationContext();
        final UserInfo user = application.getUserInfo();
        userID = user.getPid();
        // The first load starts as soon as the view is built, before any tap.
        getData();

        FloatingActionButton fab = mViewLayout.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
    }

    private void getData(){
        HttpPost httpPost = new HttpPost(getActivity(), mProgressView, new AsyncResponse() {
            @Override
            public void onDataReceivedSuccess(String result) {

                refreshData(result);
            }

            @Override
            public void onDataReceivedFailed() {
                // The callback can arrive after the fragment is detached, when getContext returns
                // null, so the toast is shown only while attached.
                if(isAdded()){
                    Toast.makeText(getContext(), "获取数据失败,请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
        httpPost.requestWeatherWater(userID);
    }

    private void refreshData(String result){
        TextView txt_temperature = mViewLayout.findViewById(R.id.txt_temperature);
        TextView txt_humidity = mViewLayout.findViewById(R.id.txt_humidity);
        TextView txt_co2 = mViewLayout.findViewById(R.id.txt_co2);
        TextView txt_rain = mViewLayout.findViewById(R.id.txt_rain);
        TextView txt_press = mViewLayout.findViewById(R.id.txt_press);
        TextView txt_wind = mViewLayout.findViewById(R.id.txt_wind);

        TextView txt_hd = mViewLayout.findViewById(R.id.txt_hd);
        TextView txt_ph = mViewLayout.findViewById(R.id.txt_ph);
        TextView txt_cod = mViewLayout.findViewById(R.id.txt_cod);
        TextView txt_turbidity = mViewLayout.findViewById(R.id.txt_turbidity);

        // 日期字段以毫秒时间戳传输
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // A string or object in a Date field makes getAsJsonPrimitive or getAsLong throw,
                // which fails the whole parse.
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        });
        Gson gson = builder.create();

        MainData mainData = gson.fromJson(result, MainData.class);
        // fromJson returns null for empty input; then nothing is updated and the views keep their
        // previous text.
        if(mainData != null){
            txt_temperature.setText(mainData.getWeather().getTemperature() + "℃");
            txt_humidity.setText(mainData.getWeather().getHumidity() + "%");
            txt_co2.setText(mainData.getWeather().getcO2() + "ppm");
            txt_rain.setText(mainData.getWeather().getRainFall() + "mm");
            txt_press.setText(mainData.getWeather().getPressure() + "kpa");
            txt_wind.setText(getWind(mainData.getWeather().getWindDirection(), mainData.getWeather().getWindSpeed()));

            // Water readings are shown as bare numbers; txt_hd takes getResidual_Cl and txt_cod
            // takes getOxygen.
            txt_ph.setText(String.valueOf(mainData.getWater().getPh()));
            txt_hd.setText(String.valueOf(mainData.getWater().getResidual_Cl()));
            txt_cod.setText(String.valueOf(mainData.getWater().getOxygen()));
            txt_turbidity.setText(String.valueOf(mainData.getWater().getTurbidity()));
        }
    }


    /**
     * Builds a label of a direction name followed by a wind level, so direction 3 with speed 7.5
     * gives 东南风 3级.
     */
    private String getWind(int direction, float speed){
        StringBuilder sbWind = new StringBuilder();
        // Directions 0 to 7 step clockwise from north in eighths of a circle; any other value
        // appends no name, leaving only the level.
        switch (direction){
            case 0:
                // Two-character names get two trailing spaces and three-character names one, so
                // the level starts at the same position.
                sbWind.append("北风  ");
                break;
            case 1:
                sbWind.append("东北风 ");
                break;
            case 2:
                sbWind.append("东风  ");
                break;
            case 3:
                sbWind.append("东南风 ");
                break;
            case 4:
                sbWind.append("南风  ");
                break;
            case 5:
                sbWind.append("西南风 ");
                break;
            case 6:
                sbWind.append("西风  ");
                break;
            case 7:
                sbWind.append("西北风 ");
                break;
        }

        // 风力等级粗略取风速的一半
        int iSpeed = (int)(speed / 2);
        sbWind.append(iSpeed);
        sbWind.append("级");

        return sbWind.toString();
    }
}
