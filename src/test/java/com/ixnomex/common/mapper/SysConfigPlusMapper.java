package com.ixnomex.common.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.ixnomex.common.core.domain.entity.SysConfig;

/**
 * 测试用：其他模块以 BaseMapper 分页查询 sys_config 的调用方
 */
public interface SysConfigPlusMapper extends BaseMapper<SysConfig> {
}
