/*
 * Pairs one parameter entry with its list of value entries. The two shorter constructors start
 * with an empty ArrayList, the third keeps whatever list it is given, and addAll replaces the held
 * values in place.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityTypeDto implements Serializable {
    private BaseChildrenDtoEntity parament;
    private List<BaseChildrenDtoEntity> paramentValues;

    public CommodityTypeDto() {
        this.paramentValues = new ArrayList<>();
    }

    public CommodityTypeDto(BaseChildrenDtoEntity parament) {
        this.parament = parament;
        this.paramentValues = new ArrayList<>();
    }

    /**
     * Stores the given list as it is, so addAll later needs this list to be non-null and
     * modifiable.
     */
    public CommodityTypeDto(BaseChildrenDtoEntity parament, List<BaseChildrenDtoEntity> paramentValues) {
        this.parament = parament;
        this.paramentValues = paramentValues;
    }

    public BaseChildrenDtoEntity getParament() {
        return parament;
    }

    public void setParament(BaseChildrenDtoEntity parament) {
        this.parament = parament;
    }

    public List<BaseChildrenDtoEntity> getParamentValues() {
        return paramentValues;
    }

    public void setParamentValues(List<BaseChildrenDtoEntity> paramentValues) {
        this.paramentValues = paramentValues;
    }

    /**
     * Clears the list and then copies the argument into it. The held list object stays the same
     * while its contents become exactly the argument's; for example, values [a, b] followed by
     * addAll([c]) leaves [c].
     */
    public void addAll(List<BaseChildrenDtoEntity> paramentValues) {
        this.paramentValues.clear();
        this.paramentValues.addAll(paramentValues);
    }
}
