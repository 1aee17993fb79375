#!/bin/bash
# Lead: build today's build + the cycle in /tmp/chk-leadp with local patches (sed lines in /work/notes/s3/leadp-patches.sh)
D=/tmp/chk-leadp; mkdir -p $D; rsync -a --delete --exclude target --exclude .git /work/main/ $D/; cd $D
[ -f /work/notes/s3/leadp-patches.sh ] && bash /work/notes/s3/leadp-patches.sh
grep -vxFf /work/notes/cycle-files.txt excluded-sources.txt > e.tmp; mv e.tmp excluded-sources.txt
for x in $LEADP_EXCL; do echo $x >> excluded-sources.txt; done
mvn -B -o -q compile > build.log 2>&1; rc=$?
grep -E '^\[ERROR\] (file://)?/|^e: ' build.log | sed -E 's#^\[ERROR\] ##; s#^e: ##; s#file://##; s#'$D'/target/src-filtered/##; s#'$D'/##' | sort -u > errors.txt
echo "rc=$rc $(wc -l < errors.txt) errors"
