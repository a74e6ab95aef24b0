#!/usr/bin/env bash
# 启动服务：本地 MariaDB、COS 替身（stubs/cos，端口 9000）和管理后台（端口 8080），Ctrl+C 一并停止
set -euo pipefail
cd "$(dirname "$0")/.."
bash bin/mariadb.sh
java stubs/cos/CosServer.java 9000 &
cos_pid=$!
trap 'kill $cos_pid' EXIT
mvn -q -B spring-boot:run
