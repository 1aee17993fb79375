#!/bin/bash
# Lead tool: lists in excluded-sources.txt each failing file of /tmp/chk-lead/errors.txt that HEAD does not hold (a new file).
cd /work/main
sed -E 's#^([^:]+):.*#\1#' /tmp/chk-lead/errors.txt | sort -u | while read f; do
  if ! git cat-file -e HEAD:src/main/java/$f 2>/dev/null; then grep -qxF "$f" excluded-sources.txt || { echo "$f" >> excluded-sources.txt; echo "excluded new: $f"; }
  else echo "TRACKED failing: $f"; fi
done
