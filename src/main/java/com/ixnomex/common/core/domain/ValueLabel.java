/*
 * Option node made of a value, a display label and nested child options, forming a tree.
 */
package com.ixnomex.common.core.domain;

import java.util.List;

import lombok.Data;

/**
 * 选项（值、名称、下级选项）
 */
@Data
public class ValueLabel {

    private String value;

    private String label;

    private List<ValueLabel> children;
}
