package com.obnonia.renmaituanJinguoZhang.me.entity;

/**
 * Reply of NetWorkService.addNewClassify. No caller reads a member of it.
 */
public class AddClassifyResultBean {
}
