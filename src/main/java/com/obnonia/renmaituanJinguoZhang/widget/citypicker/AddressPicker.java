/*
 * Provider feeds LinkagePicker the names for each wheel by index: provinces from the given list,
 * and cities and counties from LitePal queries on the adcode of the chosen parent. It caches only
 * the last province's cities, so second and third lookups for one province query once. The pick is
 * forwarded from LinkagePicker's listener to onAddressPickListener, and setSelectedItem turns
 * names into indexes through the same provider.
 */
package com.obnonia.renmaituanJinguoZhang.widget.citypicker;

import android.app.Activity;

import com.obnonia.renmaituanJinguoZhang.car.entity.Area;
import com.obnonia.renmaituanJinguoZhang.car.entity.City;
import com.obnonia.renmaituanJinguoZhang.car.entity.Province;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / county wheels over the given provinces; the cities of a province and the
 * counties of a city are read from the stored city tables by adcode. With setHideCounty(true)
 * only province and city are shown and the county reported is null.
 */
public class AddressPicker extends LinkagePicker {

    private final Provider provider;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this(activity, new Provider(provinces));
    }

    /**
     * Private so that one Provider can be both handed to super and kept in a field, which a single
     * public constructor cannot do.
     */
    private AddressPicker(Activity activity, Provider provider) {
        super(activity, provider);
        this.provider = provider;
        setOnLinkageListener(new OnLinkageListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                if (onAddressPickListener != null) {
                    onAddressPickListener.onAddressPicked(first, second, third);
                }
            }
        });
    }

    /**
     * setSelectedItem reads this flag at call time, so set it first to skip the county lookup.
     */
    public void setHideCounty(boolean hideCounty) {
        provider.hideCounty = hideCounty;
    }

    /** Starts on the named province, city and county; names not found start on the first item. */
    public void setSelectedItem(String province, String city, String county) {
        // Order matters: the city is looked up among the found province's cities and the county
        // among that city's counties. An unknown province therefore resolves the city within the
        // first province.
        int p = indexOfName(provider.provideFirstData(), province);
        int c = indexOfName(provider.provideSecondData(p), city);
        int a = provider.hideCounty ? 0 : indexOfName(provider.provideThirdData(p, c), county);
        setSelectedIndex(p, c, a);
    }

    private static int indexOfName(List<String> names, String name) {
        // Null or absent names map to 0: indexOf gives -1, and max turns it into 0.
        int index = name == null ? -1 : names.indexOf(name);
        return Math.max(0, index);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    private static class Provider implements DataProvider {
        private final List<Province> provinces;
        private boolean hideCounty;
        private List<City> cities = new ArrayList<>();
        /**
         * Province index the cached cities belong to; -1 means none are loaded yet.
         */
        private int citiesOf = -1;

        Provider(List<Province> provinces) {
            this.provinces = provinces;
        }

        private List<City> cities(int provinceIndex) {
            if (provinceIndex != citiesOf) {
                citiesOf = provinceIndex;
                // An index past the end caches an empty list; the adcode is turned into a string
                // for the query.
                cities = provinceIndex < provinces.size()
                        ? DataSupport.where("provAdcode = ?", "" + provinces.get(provinceIndex).getAdcode()).find(City.class)
                        : new ArrayList<City>();
            }
            return cities;
        }

        @Override
        public boolean isOnlyTwo() {
            return hideCounty;
        }

        @Override
        public List<String> provideFirstData() {
            List<String> names = new ArrayList<>();
            for (Province province : provinces) {
                names.add(province.getName());
            }
            return names;
        }

        @Override
        public List<String> provideSecondData(int firstIndex) {
            List<String> names = new ArrayList<>();
            for (City city : cities(firstIndex)) {
                names.add(city.getName());
            }
            return names;
        }

        @Override
        public List<String> provideThirdData(int firstIndex, int secondIndex) {
            List<String> names = new ArrayList<>();
            List<City> cityList = cities(firstIndex);
            // No city at secondIndex gives no counties; counties are queried on every call, not
            // cached.
            if (secondIndex < cityList.size()) {
                List<Area> areas = DataSupport.where("areaAdcode = ?", "" + cityList.get(secondIndex).getAdcode()).find(Area.class);
                for (Area area : areas) {
                    names.add(area.getName());
                }
            }
            return names;
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }
}
