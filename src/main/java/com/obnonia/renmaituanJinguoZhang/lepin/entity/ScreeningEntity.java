/*
 * Describes one filter option: its parameter name, its list of selectable values, and a maximum
 * count kept as text.
 */
package com.obnonia.renmaituanJinguoZhang.lepin.entity;

import com.obnonia.renmaituanJinguoZhang.util.ParseUtil;

import java.io.Serializable;
import java.util.List;

public class ScreeningEntity implements Serializable {
	private String				parament;

	private String				maxNumber;

	private List<ParamentValue>	paramentValues;

	public void setMaxNumber(String maxNumber) {
		this.maxNumber = maxNumber;
	}

	/**
	 * The maximum is stored as a String but returned as an int, so ParseUtil.parseInt runs on the
	 * text on every read.
	 */
	public int getMaxNumber() {
		return ParseUtil.parseInt(maxNumber);
	}

	public List<ParamentValue> getParamentValues() {
		return paramentValues;
	}

	public void setParamentValues(List<ParamentValue> paramentValues) {
		this.paramentValues = paramentValues;
	}

	public void setParament(String parament) {
		this.parament = parament;
	}

	public String getParament() {
		return parament;
	}

}
